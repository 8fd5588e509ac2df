/*
 * Keeps bitmap drawables in an in-memory LRU cache keyed by string, and hands out one cache per
 * fragment manager by storing it in a retained fragment tagged "ImageCache", so the same instance
 * survives activity recreation. Instances come only from getInstance: the parameters given on the
 * first call decide whether the memory cache exists and how large it is, and later calls return
 * that instance and ignore new parameters. Static helpers choose a disk cache directory, turn a
 * key into an MD5 hex name and compute a bitmap's byte size.
 */
package com.draratro.playmemories.mobile.transfer.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import androidx.fragment.app.FragmentManager;
import androidx.collection.LruCache;

import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.image.CacheableDrawable;
import com.draratro.playmemories.mobile.common.log.AppLog;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;

public final class ImageCache {

	static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

	/**
	 * Parameters passed when the instance was first created.
	 */
	private ThumbnailCache mConfig;

	/**
	 * Created only when both the memory cache and CacheDebugFlag are enabled; otherwise it stays
	 * null.
	 */
	HashSet mCacheKeys;

	/**
	 * Null when the memory cache is disabled, so every access checks it first.
	 */
	LruCache mMemoryCache;

	private ImageCache(final ThumbnailCache cacheParams) {
		this.mConfig = cacheParams;

		if (this.mConfig.mMemoryCacheEnabled) {
			if (BuildImage.isDebug()) {
				new StringBuilder().append("Memory cache created (size = ")
				.append(this.mConfig.mMemoryCacheSize)
				.append(")");
			}
			if (CacheDebugFlag.isEnabled()) {
				this.mCacheKeys = new HashSet<String>();
			}

			this.mMemoryCache = new BitmapLruCache(this, this.mConfig.mMemoryCacheSize);
		}
	}

	/**
	 * Returns the cache held by the retained fragment, creating and storing one on first use;
	 * cacheParams have no effect once an instance exists.
	 */
	public static ImageCache getInstance(final FragmentManager fragmentManager, final ThumbnailCache cacheParams) {
		final ImageCache$RetainFragment mRetainFragment = findOrCreateRetainFragment(fragmentManager);
		ImageCache cacheImageCache = (ImageCache) mRetainFragment.mObject;

		if (cacheImageCache == null) {
			cacheImageCache = new ImageCache(cacheParams);
			mRetainFragment.mObject = cacheImageCache;
		}

		return cacheImageCache;
	}

	private static ImageCache$RetainFragment findOrCreateRetainFragment(final FragmentManager fm) {
		ImageCache$RetainFragment fragment = (ImageCache$RetainFragment) fm.findFragmentByTag("ImageCache");
		if (fragment == null) {
			fragment = new ImageCache$RetainFragment();
			// commitAllowingStateLoss lets the fragment be added even after the host has saved its
			// state, at the cost of the add not being kept in that saved state.
			fm.beginTransaction().add(fragment, "ImageCache").commitAllowingStateLoss();
		}
		return fragment;
	}

	/**
	 * A null key is ignored, and an existing entry is never replaced. A CacheableDrawable is
	 * flagged as in-memory before it is stored.
	 */
	public final void addBitmapToCache2(final String data, final BitmapDrawable value) {
		AppLog.info("ImageCache#addBitmapToCache(" + data + ")");
		if (data == null) {
			return;
		}

		if (this.mMemoryCache != null && (this.mMemoryCache.get(data)) != null) {
			AppLog.info(data + " has already been cached.");
		} else {
			if (this.mMemoryCache != null) {
				if (CacheableDrawable.class.isInstance(value))
				{
					CacheableDrawable cacheValue = (CacheableDrawable) value;
					cacheValue.setInMemoryCache(true);
				}
				AppLog.info("mMemoryCache(" + data + ")");
				this.mMemoryCache.put(data, value);
			}
		}
	}

	/**
	 * Returns null on a miss or when the memory cache is disabled; debug builds log the hit's
	 * height and width.
	 */
	public final BitmapDrawable getBitmapFromMemCache2(final String data) {
		AppLog.debug("ImageCache", "ImageCache#getBitmapFromMemCache(" + data + ")");

		BitmapDrawable memValue = null;

		if (this.mMemoryCache != null) {
			memValue = (BitmapDrawable) this.mMemoryCache.get(data);
		}
		if (BuildImage.isDebug()) {
			if (memValue != null) {
				AppLog.debug("ImageCache", "Memory cache hit\u3000(" + memValue.getBitmap().getHeight() + ", " + memValue.getBitmap().getWidth() + ")");
			}
		}
		return memValue;
	}

	/**
	 * Prefers the external cache directory. It falls back to internal storage when the external
	 * directory is null, or when external storage is both not "mounted" and removable. Example:
	 * external dir /ext/cache, mounted, uniqueName "thumbs" gives /ext/cache/thumbs.
	 */
	public static File getDiskCacheDir(final Context context, final String uniqueName) {
		String cachePath;

		AppLog.info("Environment.getExternalStorageState()" + Environment.getExternalStorageState());
		AppLog.info("getExternalCacheDir(context)" + context.getExternalCacheDir());
		AppLog.info("context.getCacheDir()" + context.getCacheDir());

		// With no internal cache directory, the external one is used directly.
		if (context.getCacheDir()==null) {
			cachePath = context.getExternalCacheDir().getPath();
		} else if ((context.getExternalCacheDir() == null)
				|| (("mounted".equals(Environment
						.getExternalStorageState())==false) && Environment
						.isExternalStorageRemovable())) {
			cachePath = context.getCacheDir().getPath();
		} else {
			cachePath = context.getExternalCacheDir().getPath();
		}

		return new File(cachePath + File.separator + uniqueName);
	}

	/**
	 * Produces the MD5 of the key's bytes as 32 lowercase hex digits, two per byte. If MD5 is
	 * unavailable, it returns the key's hashCode as a decimal string instead.
	 */
	public static String md5Hash(final String key) {
		String cacheKeyString;
		try {
			final MessageDigest mDigest = MessageDigest.getInstance("MD5");
			mDigest.update(key.getBytes());
			final byte[] digest = mDigest.digest();
			final StringBuilder mStringBuilder = new StringBuilder();

			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xFF stops sign extension: byte -1 gives "ff" rather than
				// "ffffffff". A single digit such as "a" is padded to "0a" just below.
				final String mString = Integer.toHexString(0xFF & digest[i]);
				if (mString.length() == 1) {
					mStringBuilder.append('0');
				}
				mStringBuilder.append(mString);
			}

			cacheKeyString = mStringBuilder.toString();
		} catch (final NoSuchAlgorithmException e) {
			cacheKeyString = String.valueOf(key.hashCode());
		}

		return cacheKeyString;
	}

	/**
	 * Byte size as row bytes times height, for example a row of 400 bytes and a height of 50 give
	 * 20000. It returns 0 for a null drawable or bitmap.
	 */
	public static int getBitmapSize(final BitmapDrawable value) {
		int bitmapSize = 0;

		if (value != null) {
			final Bitmap mBitmap = value.getBitmap();
			if (mBitmap != null) {
				bitmapSize = mBitmap.getRowBytes() * mBitmap.getHeight();
			}
		}

		return bitmapSize;
	}
}
