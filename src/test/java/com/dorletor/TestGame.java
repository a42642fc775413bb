package com.dorletor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.dorletor.agent.GameAgent;
import com.dorletor.keng6.AppActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import zygame.ipk.ad.AdListener;

/** Starts the game as Android does, from a fresh agent, and records what an ad plug-in reports. */
public final class TestGame {

	/** GameAgent keeps its first instance in a static that outlives a test: forget it, then start AppActivity. */
	public static AppActivity start() {
		try {
			Field agent = GameAgent.class.getDeclaredField("mGameAgent");
			agent.setAccessible(true);
			agent.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		return Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	/** Sets a manifest meta-data value for the running test only. */
	public static void setMetaData(String name, String value) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData.putString(name, value);
	}

	public static class Events implements AdListener {
		public final List<String> list = new ArrayList<>();

		@Override
		public void onShow() {
			list.add("onShow");
		}

		@Override
		public void onError(String msg) {
			list.add("onError");
		}

		@Override
		public void onDownload() {
			list.add("onDownload");
		}

		@Override
		public void onDismissed() {
			list.add("onDismissed");
		}

		@Override
		public void onDataResuest() {
			list.add("onDataResuest");
		}

		@Override
		public void onClick() {
			list.add("onClick");
		}

		@Override
		public void onActive() {
			list.add("onActive");
		}
	}
}
