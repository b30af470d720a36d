// Stand-in for io.realm.RealmConfiguration (Realm Java, the database): the file name in filesDir, and the
// asset that fills the file when it does not exist yet.
package io.realm;

public class RealmConfiguration {
    final String name;
    final String assetFile;

    private RealmConfiguration(String name, String assetFile) {
        this.name = name;
        this.assetFile = assetFile;
    }

    public static class Builder {
        private String name = "default.realm";
        private String assetFile;

        public Builder name(String filename) {
            // Takes a null or empty name as it is; Realm throws IllegalArgumentException for one.
            this.name = filename;
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name, assetFile);
        }
    }
}
