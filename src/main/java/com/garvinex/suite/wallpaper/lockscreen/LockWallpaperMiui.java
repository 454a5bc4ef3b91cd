/*
 * Sets the lock screen wallpaper on MIUI devices. Detection uses a MIUI settings activity or build
 * strings. Create also requires that one of three theme service names can be bound, and stores the
 * name that worked in the static SERVICE_NAME. Below API 14 the file is streamed into a hidden
 * WallpaperManager.setStream through reflection. From API 14 setLockWallpaper binds SERVICE_NAME
 * and waits until onServiceConnected supplies the binder. It then sends the path in a raw Binder
 * transaction and unbinds.
 */
package com.garvinex.suite.wallpaper.lockscreen;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;

import com.garvinex.suite.utils.intent.IntentUtils;
import com.garvinex.suite.wallpaper.application.ZUIWallpaperApplication;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

public class LockWallpaperMiui
	extends LockWallpaper
	implements ServiceConnection {
    
	/**
	 * Set during Create by isMiUI(Context) and read when a wallpaper is set. It stays null until a
	 * test bind succeeds, so the service path depends on Create having succeeded.
	 */
	private static String SERVICE_NAME;
	private static final String THEME_MANAGER_SERVICE_NAME = "miui.app.resourcebrowser.service.IThemeManagerService";
	private static final String THEME_SERVICE_NAME = "miui.content.res.IThemeService";
	private static final String THEME_SERVICE_ACTION = "com.miui.service.THEME";

	/**
	 * Set by the connection callback and polled by setLockWallpaper. It is cleared after each use.
	 */
	private IBinder binder = null;
	private WallpaperManager manager = null;
	private Method method = null;

	protected LockWallpaperMiui(Context context) 
		throws NoSuchMethodException {
		super( context );

		// Only before Ice Cream Sandwich is the reflective setStream looked up. On newer versions
		// manager and method stay null, and the bound service is used instead.
		if( Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH ) {
			manager = WallpaperManager.getInstance( context );

			method = WallpaperManager.class.getMethod( "setStream", InputStream.class, boolean.class );
		}
	}

	public static LockWallpaperMiui Create( Context context ) {

		try {
			if (isMiUI( context )) {
				return new LockWallpaperMiui( context );
			}
		} catch( Exception e ) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * True if Build.ID is "miui" or the brand is "xiaomi" (both case-insensitive), or the
	 * lowercased model contains "xiaomi" or "miui". A null ID or brand just fails the equality
	 * test.
	 */
	private static boolean isMiUI() {

		boolean miui = "miui".equalsIgnoreCase( Build.ID != null ? Build.ID : null );
		if( "xiaomi".equalsIgnoreCase( Build.BRAND != null ? Build.BRAND : null ) ) {
			miui = true;
		}
	
		if( Build.MODEL != null ) {
			String model = Build.MODEL.toLowerCase();
	
			if( model.contains( "xiaomi" ) ) {
				miui = true;
			} 

			if( model.contains( "miui" ) ) {
				miui = true;
			}
		}
	
		return miui;
	}

	private static boolean isMiUI(Context context) {

		if( isMyMiUI( context ) ) {
			// A no-op connection used only to test whether a service can be bound. It is unbound
			// right after a successful bind.
			ServiceConnection connection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {}
				@Override
				public void onServiceDisconnected(ComponentName name) {}
			};

			// the next service name is only tried when binding to the previous one throws
			try {
				// The names are tried in this order: THEME action, IThemeService,
				// IThemeManagerService. The first one that binds becomes SERVICE_NAME. From
				// Android 5.0 an implicit service intent makes bindService throw, so control drops
				// to the next name.
				if (ZUIWallpaperApplication.getInstance().bindService(new Intent(LockWallpaperMiui.THEME_SERVICE_ACTION), connection, Context.BIND_AUTO_CREATE)) {
					LockWallpaperMiui.SERVICE_NAME = LockWallpaperMiui.THEME_SERVICE_ACTION;
					ZUIWallpaperApplication.getInstance().unbindService(connection);
					return true;
				}
			} catch( Exception e ) {
				e.printStackTrace();
				try {
					if (ZUIWallpaperApplication.getInstance().bindService(new Intent(LockWallpaperMiui.THEME_SERVICE_NAME), connection, Context.BIND_AUTO_CREATE)) {
						LockWallpaperMiui.SERVICE_NAME = LockWallpaperMiui.THEME_SERVICE_NAME;
						ZUIWallpaperApplication.getInstance().unbindService(connection);
						return true;
					}
				} catch( Exception e1 ) {
					try {
						if (ZUIWallpaperApplication.getInstance().bindService(new Intent(LockWallpaperMiui.THEME_MANAGER_SERVICE_NAME), connection, Context.BIND_AUTO_CREATE)) {
							LockWallpaperMiui.SERVICE_NAME = LockWallpaperMiui.THEME_MANAGER_SERVICE_NAME;
							ZUIWallpaperApplication.getInstance().unbindService(connection);
							return true;
						}
					} catch( Exception e2 ) {}
				}
			}
		}

		return false;
	}

	public static boolean isMyMiUI( Context context ) {

		// Looks for MIUI's permission editor activity inside the settings package. If that is not
		// found, it falls back to the build-string test.
		Intent localIntent = new Intent("miui.intent.action.APP_PERM_EDITOR");
		localIntent.setClassName("com.android.settings", "com.miui.securitycenter.permission.AppPermissionsEditor");

		return IntentUtils.isIntentAvailable( context, localIntent ) || isMiUI();
	}

	/**
	 * Sends the path in a raw transaction: interface token, then the string, on
	 * FIRST_CALL_TRANSACTION. readException rethrows any remote exception, and a nonzero reply int
	 * means success. Every failure, including a null binder or SERVICE_NAME, is caught and gives
	 * false. Both parcels are always recycled.
	 */
	private boolean saveLockWallpaper(String path) {

		int ret = 0;
		boolean success = false;
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();

		try {
			// The THEME action is sent with the IThemeService interface token.
			if (SERVICE_NAME.equals(THEME_SERVICE_ACTION)) {
				data.writeInterfaceToken(THEME_SERVICE_NAME);
			} else {
				data.writeInterfaceToken(SERVICE_NAME);
			}
			data.writeString(path);
			binder.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
			reply.readException();
			ret = reply.readInt();
			success = ret != 0;
		} catch (Error e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			reply.recycle();
			data.recycle();
		}
		
		return success;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {

		// The system delivers this after bindService connects. Setting binder is what ends the
		// wait loop in setLockWallpaper.
		binder = service;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

		binder = null;
	}

	@Override
	public boolean setLockWallpaper( Activity activity, String path, boolean noMainThread, Handler handler ) {
		// Starts as true so that the pre-ICS path reports success whenever setStream returns
		// without throwing.
		boolean saved = true;
		try {
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				FileInputStream fis = new FileInputStream( path );
				try {
					method.invoke( manager, fis, true );
				} finally {
					fis.close();
				}
			} else {
				// The action is whatever service name Create recorded.
				Intent service = new Intent( SERVICE_NAME );

				if( mContext.bindService( service, this, Context.BIND_AUTO_CREATE ) ) {
					// Polls every 50 ms with no timeout. Connection callbacks arrive on the main
					// thread, so this must run off the main thread or the loop never ends.
					while( binder == null ) {
						Thread.sleep( 50 );
					}

					if( binder != null ) {
						saved = saveLockWallpaper( path );
					}

					mContext.unbindService( this );
					// Cleared so the next call waits for a fresh connection instead of using a
					// stale binder.
					binder = null;
				} else {
					return false;
				}
			}

		} catch( Exception e ) {
			// A failure after the bind leaves the connection bound; unbinding an unbound one throws.
			try {
				mContext.unbindService( this );
			} catch( Exception e1 ) {}
			return false;
		}
		// True means no exception and, from API 14, a successful bind and a nonzero reply from the
		// service.
		return saved;
	
	}
}
