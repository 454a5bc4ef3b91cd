// ActiveAndroid replacement (working code, see com.activeandroid.ActiveAndroid): the start of a
// "SELECT * FROM table" query.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> table) {
        return new From(table);
    }
}
