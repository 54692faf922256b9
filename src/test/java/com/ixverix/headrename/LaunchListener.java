/*
 * When JUnit opens a launcher session, starts Launch with target/game as the game folder; repeat
 * calls return at once.
 */
package com.ixverix.headrename;

import java.nio.file.Path;

import net.fabricmc.loader.Launch;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

// Launches before JUnit loads a mixin target.
public class LaunchListener implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		Launch.launch(Path.of("target", "game"));
	}
}
