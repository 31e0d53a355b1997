/*
 * Tests PaintApp under Robolectric by sending real clicks, synthetic touch strokes and
 * accelerometer events, then checking Paint_main's static lists paths and undonePaths and the
 * paints stored in them. Those lists and PaintApp.on are static and outlive each test, so start()
 * resets them before it builds a new activity. Helpers build a down-move-up stroke, click a view
 * by id, read the paint of the last stored entry, and force one draw pass.
 */
package com.ixbeza.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PaintAppTest {
    /**
     * Kept so the shake test can send events to whatever listeners are registered on this manager.
     */
    private SensorManager sensors;
    private PaintApp app;
    private Paint_main view;

    @Before
    public void start() {
        // Static lists survive across tests, so they are emptied here, or counts from an earlier
        // test would carry over.
        Paint_main.paths.clear();
        Paint_main.undonePaths.clear();
        PaintApp.on = false;
        Context context = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before setup(), so it already exists while the activity
        // starts.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        app = Robolectric.buildActivity(PaintApp.class).setup().get();
        // onCreate adds the drawing view as the frame's first child.
        view = (Paint_main) PaintApp.frm_layout.getChildAt(0);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both now, and the meta state is 0.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /**
     * There is exactly one move, straight to the end point, and the up event happens there too.
     */
    private void stroke(float x, float y, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, toX, toY);
        touch(MotionEvent.ACTION_UP, toX, toY);
    }

    private void click(int id) {
        app.findViewById(id).performClick();
    }

    private Paint lastPaint() {
        // Each entry pairs a path (first) with the paint it was drawn with (second).
        return Paint_main.paths.get(Paint_main.paths.size() - 1).second;
    }

    private void draw() {
        // A 10 by 10 bitmap is enough to make the view run its draw pass.
        view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void startsWithTheDrawingViewInTheFrame() {
        assertNotNull(view);
        assertSame(app.findViewById(R.id.toggleButton1), PaintApp.toggleButton);
    }

    @Test
    public void strokeIsStoredWithItsOwnPaintAndSmallMovesAreIgnored() {
        stroke(10, 10, 50, 50);
        assertEquals(1, Paint_main.paths.size());
        assertNotSame(Paint_main.p1, lastPaint());
        assertEquals(Paint_main.p1.getColor(), lastPaint().getColor());
        RectF bounds = new RectF();
        Paint_main.paths.get(0).first.computeBounds(bounds, true);
        assertEquals(40, bounds.width(), 0.01);

        stroke(10, 10, 13, 13);
        Paint_main.paths.get(1).first.computeBounds(bounds, true);
        assertEquals(0, bounds.width(), 0.01);
    }

    @Test
    public void glowModeStoresHaloThenStroke() {
        // With glow on, one stroke stores two entries that share one path: first a halo 18 wide
        // with a mask filter, then the stroke 8 wide.
        click(R.id.toggleButton1);
        stroke(10, 10, 50, 50);
        assertEquals(2, Paint_main.paths.size());
        assertEquals(18, Paint_main.paths.get(0).second.getStrokeWidth(), 0);
        assertNotNull(Paint_main.paths.get(0).second.getMaskFilter());
        assertEquals(8, Paint_main.paths.get(1).second.getStrokeWidth(), 0);
        assertSame(Paint_main.paths.get(0).first, Paint_main.paths.get(1).first);
    }

    @Test
    public void undoAndRedoButtonsMoveStrokesBetweenTheLists() {
        // Undo and redo on empty lists leave both lists empty and show no toast.
        click(R.id.undoButton);
        click(R.id.redoButton);
        assertEquals(0, Paint_main.paths.size() + Paint_main.undonePaths.size());
        assertNull(ShadowToast.getLatestToast());

        stroke(10, 10, 50, 50);
        stroke(20, 20, 60, 60);
        click(R.id.undoButton);
        assertEquals(1, Paint_main.paths.size());
        assertEquals(1, Paint_main.undonePaths.size());
        click(R.id.redoButton);
        assertEquals(2, Paint_main.paths.size());
        assertEquals(0, Paint_main.undonePaths.size());
    }

    @Test
    public void glowUndoAndRedoOfAHalfPairShowTheirToasts() {
        stroke(10, 10, 50, 50);
        click(R.id.toggleButton1);
        click(R.id.undoButton);
        assertEquals("Cannot Undo Further", ShadowToast.getTextOfLatestToast());
        click(R.id.redoButton);
        assertEquals("Cannot Redo Further", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Paint_main.paths.size());
    }

    @Test
    public void clearButtonEmptiesBothListsOnTheNextDraw() {
        stroke(10, 10, 50, 50);
        stroke(20, 20, 60, 60);
        click(R.id.undoButton);
        // Clear only sets the flag. The lists are emptied by the next draw, and the flag is set
        // back to true afterwards.
        click(R.id.clearFrame);
        draw();
        assertEquals(0, Paint_main.paths.size() + Paint_main.undonePaths.size());
        assertTrue(Paint_main.shouldDraw);
    }

    @Test
    public void onlyAHardShakeClearsTheDrawing() {
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        stroke(10, 10, 50, 50);
        // A z value of 22 leaves the drawing, while 23 clears it.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[] {0, 0, 22}).build());
        assertEquals(1, Paint_main.paths.size());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer,
                new float[] {0, 0, 23}).build());
        assertEquals(0, Paint_main.paths.size());
    }

    @Test
    public void withSoundOnAMovePlaysAndTheStrokeEndReleases() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records the shadow of every media player created from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        stroke(10, 10, 50, 50);
        assertTrue(players.isEmpty());

        click(R.id.MusicBtn);
        stroke(10, 10, 50, 50); // the sound can't be opened yet, so no player is made
        assertEquals(2, Paint_main.paths.size());
        // Registers the sound resource with a 100 ms duration and no preparation delay, so a
        // player can now open it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.ixbeza.activities/" + R.raw.sound),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        players.clear();
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        // The player is started on the move, and after the finger lifts it ends in END, which
        // means it was released.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        touch(MotionEvent.ACTION_UP, 50, 50);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());

        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 50, 50);
        players.get(1).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE); // throws as a device does
        // Idling 200 ms runs past the 100 ms duration registered above, so the player has already
        // completed when the up event arrives.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); // the sound ends before the finger lifts
        touch(MotionEvent.ACTION_UP, 50, 50);
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void colourDialogSetsTheNextStrokesColour() {
        stroke(10, 10, 50, 50);
        click(R.id.colorButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // seekBar2 is the red bar, and 102 is the red channel of the starting colour.
        assertEquals(102, ((SeekBar) dialog.findViewById(R.id.seekBar2)).getProgress());
        ((SeekBar) dialog.findViewById(R.id.seekBar2)).setProgress(10);
        ((SeekBar) dialog.findViewById(R.id.seekBar4)).setProgress(200);
        // Calling setProgress from code still fires onProgressChanged. Starting from
        // 255,102,255,0, red 10 and blue 200 give argb(255,10,255,200), and the first stroke keeps
        // its own colour.
        stroke(20, 20, 60, 60);
        assertEquals(Color.argb(255, 10, 255, 200), lastPaint().getColor());
        assertEquals(Color.argb(255, 102, 255, 0), Paint_main.paths.get(0).second.getColor());
    }

    @Test
    public void widthDialogSetsTheNextStrokesWidth() {
        stroke(10, 10, 50, 50);
        click(R.id.WidthButton);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar width = dialog.findViewById(R.id.widthseekBar);
        // The bar starts at the width of 8 used so far. After it is set to 20, only the new stroke
        // gets 20, because each stroke stores its own paint.
        assertEquals(8, width.getProgress());
        width.setProgress(20);
        dialog.findViewById(R.id.widthButton).performClick();
        assertFalse(dialog.isShowing());
        stroke(20, 20, 60, 60);
        assertEquals(20, lastPaint().getStrokeWidth(), 0);
        assertEquals(8, Paint_main.paths.get(0).second.getStrokeWidth(), 0);
    }
}
