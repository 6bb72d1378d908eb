// Stand-in for xUtils3's x (org.xutils): entry point to the http, image and db stand-ins.
package org.xutils;

import android.app.Application;
import android.content.Context;

import org.xutils.http.HttpManager;
import org.xutils.image.ImageManager;

import java.util.HashMap;
import java.util.Map;

public final class x {
    private static final HttpManager HTTP = new HttpManager();
    private static final ImageManager IMAGE = new ImageManager();
    private static final Map<String, DbManager> DBS = new HashMap<>();

    private x() {
    }

    public static HttpManager http() {
        return HTTP;
    }

    public static ImageManager image() {
        return IMAGE;
    }

    /** One open database per name, created in the app's private storage; reopened for a new application. */
    public static DbManager getDb(DbManager.DaoConfig config) {
        synchronized (DBS) {
            DbManager db = DBS.get(config.getDbName());
            if (db == null || !db.isOpenFor(Ext.app)) {
                db = new DbManager(Ext.app, config);
                DBS.put(config.getDbName(), db);
            }
            return db;
        }
    }

    public static class Ext {
        static Context app;

        public static void init(Application application) {
            app = application.getApplicationContext();
        }
    }
}
