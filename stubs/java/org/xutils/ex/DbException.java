// Stand-in for xUtils3's DbException (org.xutils.ex): a failed database operation.
package org.xutils.ex;

public class DbException extends Exception {
    public DbException(String message) {
        super(message);
    }

    public DbException(String message, Throwable cause) {
        super(message, cause);
    }
}
