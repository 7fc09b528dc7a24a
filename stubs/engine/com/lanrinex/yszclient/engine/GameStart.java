/*
 * Takes the SPID and input path from system properties, replays each line's code and data through
 * GameSP.sp, and after every step prints the dialogs that shown has not yet counted.
 */
package com.lanrinex.yszclient.engine;

import android.app.AlertDialog;
import android.app.Dialog;

import com.lanrinex.yszclient.MainActivity;
import com.lanrinex.yszclient.sp.core.GameSP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Stand-in for the native game's side of the start: launches MainActivity, initializes the
 * provider with -Dgame.spid, sends each "CODE DATA" line of the file -Dgame.input to it, prints
 * each dialog that appears, then destroys the activity. Run only with -Dtest=GameStart.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
	private int shown = 0;
	@Test
	public void run( ) throws Exception {
		ActivityController<MainActivity> controller =
			Robolectric.buildActivity(MainActivity.class).setup( );
		GameSP.initialize(System.getProperty("game.spid"));
		printDialogs( );
		if(GameSP.sp != null) {
			for(String line : Files.readAllLines(Paths.get(System.getProperty("game.input")))) {
				String[] parts = line.trim( ).split(" ", 2);
				if(parts[0].isEmpty( )) {
					continue;
				}
				System.out.println("game -> " + line.trim( ));
				GameSP.sp.handleGameMessage(Integer.parseInt(parts[0]),
						parts.length > 1 ? parts[1] : "");
				printDialogs( );
			}
		}
		controller.destroy( );
	}
	private void printDialogs( ) {
		List<Dialog> dialogs = ShadowDialog.getShownDialogs( );
		for(; shown < dialogs.size( ); shown++) {
			AlertDialog dialog = (AlertDialog) dialogs.get(shown);
			ShadowAlertDialog shadow = Shadows.shadowOf(dialog);
			System.out.println("dialog: " + shadow.getTitle( ) + " | " + shadow.getMessage( )
				+ " | [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText( ) + "]");
		}
	}
}
