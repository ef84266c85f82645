/*
 * Wraps an Android SQLiteProgram so that each l_2 binding method forwards to the matching
 * bindLong, bindBlob, bindNull, bindDouble or bindString call, and close closes the wrapped
 * program.
 */
package db.sqlite;

import android.database.sqlite.SQLiteProgram;

import g2.l_2;

public class FrameworkSqliteProgram implements l_2 {

    /**
     * Set once in the constructor, so every binding call goes to this same object.
     */
    public final SQLiteProgram program;

    public FrameworkSqliteProgram(SQLiteProgram program) {
        this.program = program;
    }

    @Override
    public void G0(int index, long value) {
        program.bindLong(index, value);
    }

    @Override
    public void K0(int index, byte[] value) {
        program.bindBlob(index, value);
    }

    @Override
    public void X0(int index) {
        program.bindNull(index);
    }

    @Override
    public void close() {
        program.close();
    }

    @Override
    public void n(int index, double value) {
        program.bindDouble(index, value);
    }

    @Override
    public void x0(int index, String value) {
        program.bindString(index, value);
    }
}
