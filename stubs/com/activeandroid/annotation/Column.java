// ActiveAndroid replacement (working code, see com.activeandroid.ActiveAndroid): a stored field and its
// UNIQUE constraint with the conflict clause SQLite applies to it.
package com.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction {
        FAIL, IGNORE, REPLACE
    }

    /**
     * Empty means the field's own name.
     */
    String name() default "";

    boolean unique() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;
}
