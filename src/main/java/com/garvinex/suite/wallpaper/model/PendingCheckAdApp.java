/*
 * ActiveAndroid row for each app package; packageName is unique with REPLACE, so saving the same
 * package again replaces the earlier row.
 */
package com.garvinex.suite.wallpaper.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Table_AdApp")
public class PendingCheckAdApp extends Model
{
    @Column(name = "packageName", onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    public String mPackageName;
    @Column(name = "wallpaperWidth")
    public long mCreatedAt;//AdApp发布时间
}
