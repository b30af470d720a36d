// Stand-in for io.realm.annotations.PrimaryKey (Realm Java, the database): marks the field that identifies a
// stored object; links and copyToRealmOrUpdate go by it.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
