/*
 * ActiveAndroid table of VIP wallpaper ids; the unique IGNORE constraint keeps each id stored at
 * most once.
 */
package com.garvinex.suite.wallpaper.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "Table_Wallpaper_VIP")
public class WallpaperVipModel extends Model
{

    @Column(name = "wallpaperId", onUniqueConflict = Column.ConflictAction.IGNORE, unique = true)
    public long wallpaperId;

}
