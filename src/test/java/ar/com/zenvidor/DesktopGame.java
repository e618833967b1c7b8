package ar.com.zenvidor;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.junit.Assume;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.dallevel.framework.IActivityHandler;

/**
 * The desktop game as MainClassDesktop starts it (one LWJGL window for the whole test run), driven from the tests
 * through libGDX's thread. It needs libGDX's x86 natives and a display (Xvfb).
 */
public class DesktopGame {
	public static MainClass game;
	/** What the game asked of its host: "toast:text", "exit", "vibrate". */
	public static final Array<String> handled = new Array<String>();

	public static void start() {
		String arch = System.getProperty("os.arch");
		// Only these arch names have libGDX natives here; on any other, Assume marks the tests
		// skipped rather than failed.
		boolean x86 = arch.matches("amd64|x86_64|x86|i386");
		if (!x86)
			System.out.println("Desktop game tests skipped on " + arch + ": libGDX 0.9.9 has no arm64 natives");
		Assume.assumeTrue("libGDX 0.9.9 has no natives for " + arch, x86);
		// The window is opened once for the whole run, so later test classes reuse the game the
		// first one started.
		if (game != null)
			return;
		// Removes the preferences this game writes under the user's .prefs folder, so every run
		// starts with default switches and empty slots.
		new File(System.getProperty("user.home"), ".prefs/.colZombieTest").delete();
		game = new MainClass(".colZombieTest", new IActivityHandler() {
			public void onMoreGamesClick() {}
			public void onRateClick() {}
			public void hideBanner() {}
			public void showBribe() {}
			public void showToast(String text) { handled.add("toast:" + text); }
			public void vibrate(long millis) { handled.add("vibrate"); }
			public void onExit() { handled.add("exit"); }
			public void showInterChar() {}
			public void showBanner(boolean show) {}
		});
		new LwjglApplication(game, "Coliseum Zombie test", 854, 480, false);
		// LwjglApplication runs the game loop on its own thread, so the test thread polls until
		// loading ends on the menu.
		waitFor(new Callable<Boolean>() {
			public Boolean call() { return game.actualScreen == MainClass.Screens.MENU; }
		});
	}

	/** Runs the call on libGDX's thread and hands back its answer. */
	public static <T> T gdx(final Callable<T> call) {
		// answer[0] holds the result and answer[1] anything thrown, so a failure on libGDX's
		// thread is raised on the test thread.
		final Object[] answer = new Object[2];
		final CountDownLatch done = new CountDownLatch(1);
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				try { answer[0] = call.call(); } catch (Throwable t) { answer[1] = t; }
				done.countDown();
			}
		});
		// There is no timeout: this blocks until the loop runs the runnable.
		try { done.await(); } catch (InterruptedException e) { throw new RuntimeException(e); }
		if (answer[1] != null)
			throw new AssertionError(answer[1]);
		@SuppressWarnings("unchecked") T t = (T) answer[0];
		return t;
	}

	public static void run(final Runnable r) {
		gdx(new Callable<Object>() { public Object call() { r.run(); return null; } });
	}

	/** Polls the condition on libGDX's thread until it holds (fails after two minutes). */
	public static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 120000;
		// Each check runs as its own posted runnable, so frames keep running between checks.
		while (!gdx(condition)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting on " + condition);
			// Sleeps on the test thread only, leaving libGDX's thread free to render between
			// polls.
			try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	public static void waitForScreen(final MainClass.Screens screen) {
		waitFor(new Callable<Boolean>() { public Boolean call() { return game.actualScreen == screen; } });
	}

	/** A finger's tap on the actor's centre, through the input processor the game set. */
	public static void tap(Actor actor) {
		touch(actor, 0.5f, 0.5f, true);
		touch(actor, 0.5f, 0.5f, false);
	}

	/** A finger put down on (or lifted from) the actor at that fraction of its width and height. */
	public static void touch(final Actor actor, final float fx, final float fy, final boolean down) {
		run(new Runnable() {
			public void run() {
				Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fx, actor.getHeight() * fy));
				// Stage y grows upward and touch y grows downward, so y is flipped against the
				// window height.
				int x = (int) p.x, y = Gdx.graphics.getHeight() - (int) p.y;
				if (down)
					Gdx.input.getInputProcessor().touchDown(x, y, 0, 0);
				else
					Gdx.input.getInputProcessor().touchUp(x, y, 0, 0);
			}
		});
	}

	public static void show(final MainClass.Screens screen) {
		run(new Runnable() { public void run() { game.setActualScreen(screen); } });
	}
}
