/*
 * Holds custom Android permission names as string constants, each prefixed with the app's package
 * name.
 */
package io.solrelia.nonamefest2017;

public final class Manifest {

    /**
     * Callers read these constants as Manifest.permission.NAME, since the class is nested and
     * static.
     */
    public static final class permission {
        public static final String C2D_MESSAGE = "io.solrelia.nonamefest2017.permission.C2D_MESSAGE";
        public static final String PushHandlerActivity = "io.solrelia.nonamefest2017.permission.PushHandlerActivity";
    }
}
