/*
 * In-game screen for editing the two server flags, "Head rename skin" and "Always no-italic
 * rename". It starts from the client-side state cached by HeadRenameNetworking. The toggle buttons
 * change only local copies. Save sends both values through HeadRenameNetworking.sendConfigSet and
 * then closes; Cancel closes without sending. Closing always reopens the parent screen.
 */
package com.ixverix.headrename.gui;

import com.ixverix.headrename.net.HeadRenameNetworking;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class HeadRenameConfigScreen extends class_437 {
	private final class_437 parent;

	/**
	 * These are local working copies; they reach the server only through Save.
	 */
	private boolean isHeadOnRenameEnabled;
	private boolean isAlwaysNormalRename;

	private class_4185 headToggle;
	private class_4185 renameToggle;

	public HeadRenameConfigScreen(class_437 parent) {
		super(class_2561.method_43470("Head Rename Config"));
		this.parent = parent;
	}

	@Override
	protected void method_25426() {
		// Every run of this method reloads the cached state, so toggles that were not saved are
		// replaced.
		HeadRenameNetworking.ClientConfigState st = HeadRenameNetworking.getClientConfigState();
		this.isHeadOnRenameEnabled = st.isHeadOnRenameEnabled();
		this.isAlwaysNormalRename = st.isAlwaysNormalRename();

		// Layout example: a 400x240 screen gives cx=200 and y0=60. The toggles span x 100..300 at
		// y 60 and y 84. Save spans 100..198 and Cancel spans 202..300, both at y 112.
		int cx = this.field_22789 / 2;
		int y0 = this.field_22790 / 4;

		this.headToggle = this.method_37063(
			class_4185.method_46430(class_2561.method_43473(), b -> {
				this.isHeadOnRenameEnabled = !this.isHeadOnRenameEnabled;
				updateButtonTexts();
			}).method_46434(cx - 100, y0, 200, 20).method_46431()
		);

		this.renameToggle = this.method_37063(
			class_4185.method_46430(class_2561.method_43473(), b -> {
				this.isAlwaysNormalRename = !this.isAlwaysNormalRename;
				updateButtonTexts();
			}).method_46434(cx - 100, y0 + 24, 200, 20).method_46431()
		);

		this.method_37063(
			class_4185.method_46430(class_2561.method_43470("Save"), b -> {
				// Both flags are sent as separate messages, even if only one was changed.
				HeadRenameNetworking.sendConfigSet("isHeadOnRenameEnabled", this.isHeadOnRenameEnabled);
				HeadRenameNetworking.sendConfigSet("isAlwaysNormalRename", this.isAlwaysNormalRename);
				this.method_25419();
			}).method_46434(cx - 100, y0 + 24 + 28, 98, 20).method_46431()
		);

		this.method_37063(
			class_4185.method_46430(class_2561.method_43470("Cancel"), b -> this.method_25419())
				.method_46434(cx + 2, y0 + 24 + 28, 98, 20).method_46431()
		);

		// This call must stay after both toggle buttons are assigned, because updateButtonTexts
		// dereferences both fields.
		updateButtonTexts();
	}

	private void updateButtonTexts() {
		this.headToggle.method_25355(class_2561.method_43470("Head rename skin: " + (this.isHeadOnRenameEnabled ? "ON" : "OFF")));
		this.renameToggle.method_25355(class_2561.method_43470("Always no-italic rename: " + (this.isAlwaysNormalRename ? "ON" : "OFF")));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		// The title and the grey hint are drawn 36 and 22 pixels above the first toggle.
		context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, this.field_22790 / 4 - 36, 0xFFFFFF);
		context.method_27534(this.field_22793, class_2561.method_43470("Нужен OP для изменения"), this.field_22789 / 2, this.field_22790 / 4 - 22, 0xA0A0A0);
	}

	@Override
	public void method_25419() {
		this.field_22787.method_1507(this.parent);
	}
}
