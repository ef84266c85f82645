/*
 * An immutable message pairing a title with a list of Row values, whose getters are tagged 1 and 2
 * with the d_2 annotation. It is assembled through a Builder that starts with an empty title and
 * an empty list.
 */
package app.proto.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message holding a title and a list of rows.
 */
public final class Section {
    public final String title;
    public final List<Row> rows;
    public static final Section defaultInstance = newBuilder().build();

    public Section(String title, List<Row> rows) {
        this.title = title;
        this.rows = rows;
    }

    @eh.d_2(tag = 1)
    public String getTitle() {
        return title;
    }

    @eh.d_2(tag = 2)
    public List<Row> getRows() {
        return rows;
    }

    public static final class Builder {
        public String title = "";
        public List<Row> rows = new ArrayList<>();

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRows(List<Row> rows) {
            // The caller's list is kept as is, and build wraps it without copying. Later changes
            // to that list show through the built Section. Passing null makes build throw
            // NullPointerException.
            this.rows = rows;
            return this;
        }

        public Section build() {
            return new Section(title, Collections.unmodifiableList(rows));
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
