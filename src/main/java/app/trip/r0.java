/*
 * Getters that q0 implements: five strings, two ints and the highlights list.
 */
package app.trip;

import app.highlight.model.Highlight;

public interface r0 {
   String a();
   String o();
   String q();
   String p();
   String n();
   int e();
   int m();
   b0<Highlight> f();

}
