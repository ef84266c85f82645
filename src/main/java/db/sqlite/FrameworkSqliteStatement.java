/*
 * Adds execution to the program wrapper: N returns executeUpdateDelete's affected-row count, and
 * t0 returns executeInsert's row ID.
 */
package db.sqlite;

import android.database.sqlite.SQLiteStatement;

import g2.n_2;

public class FrameworkSqliteStatement extends FrameworkSqliteProgram implements n_2 {
    public final SQLiteStatement statement;

    public FrameworkSqliteStatement(SQLiteStatement statement) {
        // The superclass's binding calls reach this same statement.
        super(statement);
        this.statement = statement;
    }

    @Override
    public int N() {
        return statement.executeUpdateDelete();
    }

    @Override
    public long t0() {
        return statement.executeInsert();
    }
}
