/*
 * Hosts a Paint_main drawing view inside the main frame and turns button clicks and seek-bar moves
 * into changes on Paint_main's shared state. Six buttons share one click handler. The colour and
 * width buttons open a dialog whose bars start at the current values of Paint_main.p1 and write
 * back to it on every change. Undo, redo and clear are passed to the view, and the sound toggle's
 * state is kept in the static field on. The static fields let other code reach the frame and its
 * drawing view without holding this activity.
 */
package com.ixbeza.activities;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

public class PaintApp extends Activity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener
{
	public static ToggleButton toggleButton;   //Glow on or off
	public static boolean on;                  //Sound on or off
	/**
	 * Static, so code without this activity can find the drawing view as the frame's first child,
	 * which onCreate adds.
	 */
	public static FrameLayout frm_layout;
	private Paint_main paint;
	private Dialog dialog;
	/**
	 * Slots 0 to 3 hold the alpha, red, green and blue bars, in the argument order that setARGB
	 * uses in onProgressChanged.
	 */
	private SeekBar[] colorBars = new SeekBar[4];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		frm_layout = findViewById(R.id.main_frame);
		paint = new Paint_main(this);
		frm_layout.addView(paint);
		toggleButton = findViewById(R.id.toggleButton1);

		int[] buttons = {R.id.colorButton, R.id.WidthButton, R.id.MusicBtn, R.id.undoButton, R.id.redoButton, R.id.clearFrame};
		for (int id : buttons)
			findViewById(id).setOnClickListener(this);
	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.colorButton:
				openDialog(R.layout.color, R.string.ColorButton);
				int[] ids = {R.id.seekBar1, R.id.seekBar2, R.id.seekBar3, R.id.seekBar4};
				// The colour is split into channels from 0 to 255, so a colour of
				// argb(255,102,255,0) sets the four bars to 255, 102, 255 and 0.
				int c = Paint_main.p1.getColor();
				int[] argb = {Color.alpha(c), Color.red(c), Color.green(c), Color.blue(c)};
				for (int i = 0; i < ids.length; i++) {
					// The bars live in the dialog's layout, so they are looked up on the dialog
					// that openDialog just showed, not on the activity.
					colorBars[i] = dialog.findViewById(ids[i]);
					colorBars[i].setProgress(argb[i]);
				}
				for (SeekBar bar : colorBars)      //only once all four are set, as each change reads them all
					bar.setOnSeekBarChangeListener(this);
				break;
			case R.id.WidthButton:
				openDialog(R.layout.width, R.string.WidthButton);
				SeekBar width = dialog.findViewById(R.id.widthseekBar);
				// The cast drops any fraction, so a width of 8.5 shows as 8.
				width.setProgress((int) Paint_main.p1.getStrokeWidth());
				width.setOnSeekBarChangeListener(this);
				dialog.findViewById(R.id.widthButton).setOnClickListener(this);
				break;
			// This is the lower-case OK button inside the width dialog, not the WidthButton that
			// opens it; it is wired up at the line above.
			case R.id.widthButton:
				dialog.dismiss();
				break;
			case R.id.MusicBtn:
				// By the time this runs the click has already flipped the toggle, so this reads
				// the new state.
				on = ((ToggleButton) v).isChecked();
				break;
			case R.id.undoButton:
				paint.onClickUndo();
				break;
			case R.id.redoButton:
				paint.onClickRedo();
				break;
			case R.id.clearFrame:
				Paint_main.shouldDraw = false;    //onDraw wipes the frame and both lists
				paint.invalidate();
				break;
		}
	}

	/**
	 * The dialog field is replaced on every call, so the later findViewById calls and the OK
	 * button's dismiss always act on the most recently opened dialog.
	 */
	private void openDialog(int layout, int title) {
		dialog = new Dialog(this);
		dialog.setTitle(title);
		dialog.setContentView(layout);
		dialog.show();
	}

	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Every bar that is not the width bar is treated as a colour bar. All four are read again,
		// so changing one channel keeps the other three.
		if (bar.getId() == R.id.widthseekBar)
			Paint_main.p1.setStrokeWidth(progress);
		else
			Paint_main.p1.setARGB(colorBars[0].getProgress(), colorBars[1].getProgress(),
					colorBars[2].getProgress(), colorBars[3].getProgress());
	}

	public void onStartTrackingTouch(SeekBar bar) {
	}

	public void onStopTrackingTouch(SeekBar bar) {
	}
}
