/*
 * Feeds the locally stored wallpaper list to observers of an ExecuteNotifier. A screen registers
 * observers and calls restoreState with its saved Bundle, then calls loadInitialData. A restored
 * list is replayed as a COMEBACK result; otherwise the current list goes out as INIT. loadAsync
 * reads every row from WallpaperDao on a single background thread, then on the main thread
 * replaces the shared wallpapers list and dispatches INIT, so the list and observers are handled
 * on one thread. saveState writes the position and list a caller passes under the keys inherited
 * from BaseWallpaperPresenter.
 */
package com.garvinex.suite.wallpaper.download;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.garvinex.suite.wallpaper.data.WallpaperDao;
import com.garvinex.suite.wallpaper.dispatch.ExecuteNotifier;
import com.garvinex.suite.wallpaper.dispatch.ExecuteObserver;
import com.garvinex.suite.wallpaper.dispatch.ExecuteType;
import com.garvinex.suite.wallpaper.model.MoreDataModel;
import com.garvinex.suite.wallpaper.model.WallpaperModel;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MineWallpaperPresenter extends BaseWallpaperPresenter {

    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Live list the UI reads; loadAsync changes it only on the main thread, and loadInitialData
     * passes it by reference in INIT results.
     */
    List<WallpaperModel> wallpapers;

    private ExecuteNotifier dataSource;
    private Handler mainHandler;

    public MineWallpaperPresenter(Context context, AllowedChecker checker) {
        super(context, checker);
        getDataSource();
        wallpapers = new LinkedList<>();
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Any MoreDataModel, even one holding a null list, counts as success; anything else makes
     * observers receive a failure for the uuid.
     */
    private void onDataLoaded(String uuid, ExecuteType type, Object data) {
        if (data != null && data instanceof MoreDataModel) {
            MoreDataModel moreDataModel = (MoreDataModel) data;
            getDataSource()
                    .dispatchSuccess(uuid, true, type, moreDataModel);
        } else {
            getDataSource().dispatchFailure(uuid);
        }
    }

    public Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public void restoreState(Bundle bundle) {
        if (bundle != null) {
            position = bundle.getInt(KEY_LAST_MINE_POSITION);
            // Unchecked cast: the value is expected to be the list saveState stored under the same
            // key.
            cachedWallpapers = (List<WallpaperModel>) bundle.getSerializable(KEY_LAST_MINE_IMAGE_LIST);
        } else {
            position = 0;
            cachedWallpapers = null;
        }
    }

    /**
     * Stores the position argument, not the field; nothing is written when either the bundle or
     * the list is null.
     */
    public void saveState(Bundle bundle, LinkedList<WallpaperModel> data, int position) {
        if (bundle != null && data != null) {
            bundle.putInt(KEY_LAST_MINE_POSITION, position);
            bundle.putSerializable(KEY_LAST_MINE_IMAGE_LIST, data);
        }
    }

    public void registerListener(ExecuteObserver executeObserver) {
        getDataSource();
        dataSource.addObserver(executeObserver);
    }

    /**
     * Returns true when the list was restored from saved state.
     */
    public boolean loadInitialData(String uuid) {
        boolean restored = false;
        // A restored list is appended to wallpapers rather than replacing it, and cachedWallpapers
        // stays set, so a second call appends the same items again.
        if (cachedWallpapers != null) {
            MoreDataModel moreDataModel = new MoreDataModel();
            moreDataModel.setWallpaperList(cachedWallpapers);
            wallpapers.addAll(cachedWallpapers);

            moreDataModel.setHasNext(hasNext());
            onDataLoaded(uuid, ExecuteType.COMEBACK, moreDataModel);
            restored = true;
        } else {
            MoreDataModel moreDataModel = new MoreDataModel();
            // Without a restore, this sends the current list as the INIT result, and that list is
            // empty on a fresh presenter.
            moreDataModel.setWallpaperList(wallpapers);
            moreDataModel.setHasNext(hasNext());
            onDataLoaded(uuid, ExecuteType.INIT, moreDataModel);
        }

        return restored;
    }

    public int getLastPosition() {
        return position;
    }

    public void loadAsync(final String uuid) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final MoreDataModel moreDataModel = new MoreDataModel();
                final List<WallpaperModel> list = WallpaperDao.getAll();
                moreDataModel.setWallpaperList(list);
                // hasNext is false because the whole table is read in one query.
                moreDataModel.setHasNext(false);
                // The list the UI reads is replaced and observers are notified on the main thread,
                // never on the executor.
                getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null result leaves the previous list in place but still dispatches
                        // success, with a null wallpaper list in the model.
                        if (list != null) {
                            wallpapers.clear();
                            wallpapers.addAll(list);
                        }
                        onDataLoaded(uuid, ExecuteType.INIT, moreDataModel);
                    }
                });
            }
        });
    }

    /**
     * Created under the presenter's lock on first use, so registerListener and every dispatch
     * share one notifier.
     */
    public ExecuteNotifier getDataSource() {
        if (dataSource == null) {
            synchronized (this) {
                if (dataSource == null) {
                    dataSource = new ExecuteNotifier();
                }
            }
        }
        return dataSource;
    }

    public List<WallpaperModel> getWallpapers() {
        return wallpapers;
    }
}
