package com.garvinex.localserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Stand-in endpoint /wallpaper/vip: the VIP (limited free) list in FreeWallpaperParser's shape,
 * paged as /wallpaper/daily. Rows: wallpaper/vip.txt (id, pub_time, start day relative to today,
 * free days, image file); data.gifts from wallpaper/vip_gifts.txt.
 */
class VipListHandler extends DailyListHandler {

    @Override
    protected String tableName() {
        return "vip.txt";
    }

    @Override
    protected String extraItemFields(String[] row) {
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.add(Calendar.DAY_OF_MONTH, Integer.parseInt(row[2]));
        return ",\"start_time\":" + LocalServer.quote(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(start.getTime()))
                + ",\"days\":" + Integer.parseInt(row[3]);
    }

    @Override
    protected String extraDataFields() throws IOException {
        return ",\"gifts\":" + Integer.parseInt(LocalServer.table("wallpaper", "vip_gifts.txt").get(0)[0].trim());
    }
}
