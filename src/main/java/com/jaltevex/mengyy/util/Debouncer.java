/*
 * Provides one shared Debouncer, created when the class is first loaded, whose only exposed state
 * is an enabled flag that starts true; init accepts an Application and does nothing with it.
 */
package com.jaltevex.mengyy.util;

import android.app.Application;
import android.os.Handler;

/**
 * 自定义的防抖控件
 */
public class Debouncer
{
	private static String TAG  = Debouncer.class.getSimpleName();
	private final int     DELAY_MS = 500;
	private boolean    enabled  = true;

	private boolean active   = true;
	private Handler    handler;
	private Runnable   runnable;

	private static Debouncer INSTANCE = new Debouncer();

	private Debouncer()
	{
		// new Handler() binds to the Looper of the thread that first loads this class and throws
		// if that thread has none.
		this.handler = new Handler();
	}

	public static void init(Application ctx)
	{
	}

	public static Debouncer getInstance()
	{
		return INSTANCE;
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}
}
