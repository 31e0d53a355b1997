/*
 * Implements a finger-painting view: touch events build a smoothed Path in mPath, and when the
 * finger lifts the stroke is stored with a copy of its Paint in the static paths list. onDraw
 * replays that list and then draws the live stroke. When PaintApp.toggleButton is checked, each
 * stroke is stored as two entries, a wider blurred glow (p2) and then the normal stroke (p1), and
 * undo and redo move entries in pairs between paths and undonePaths to match. An accelerometer
 * listener clears every stroke on a strong shake, and while PaintApp.on is set, move events play a
 * sound clip.
 */
package com.ixbeza.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public class Paint_main extends View implements View.OnTouchListener, SensorEventListener
{

	 private SensorManager sensorManager;
	    public static Canvas mCanvas;
	    private MediaPlayer mPlayer = null;
	    private Context mContext;
	    private float mX, mY;
	    Float startx,starty,endx,endy;
	    public static Path mPath;
	    static Paint p1,p2;
	    EditText et;
	    /**
	     * Minimum movement in pixels along either axis before touch_move extends the path.
	     */
	    private static final float TOUCH_TOLERANCE = 4;
	   public static Bitmap im;

	   /**
	    * List order is draw order; in glow mode the glow entry is added before the normal one so
	    * the normal stroke paints on top of it.
	    */
	   public static ArrayList<Pair<Path, Paint>> paths = new ArrayList<Pair<Path, Paint>>();
	   public static ArrayList<Pair<Path, Paint>> undonePaths = new ArrayList<Pair<Path, Paint>>();
	   public static boolean shouldDraw;
	   Button b1;
	    public Paint_main(Context c){

	    super(c);
	    init(c);
	    setFocusable(true);
	    setFocusableInTouchMode(true);

	    this.setOnTouchListener(this);
	    mContext=c;
	    
	    p1 = new Paint();
	    p1.setAntiAlias(true);
	    p1.setDither(true);
	    p1.setStyle(Paint.Style.STROKE);
	    p1.setStrokeJoin(Paint.Join.ROUND);
	    p1.setStrokeCap(Paint.Cap.ROUND);
	    p1.setARGB(255, 102, 255, 0); //Initial Color
//			                        (Alpha, Red, Green, Blue)
	    p1.setStrokeWidth(8);      //Initial Width

	    mCanvas = new Canvas();
	    mPath = new Path();

	    // p2 starts as a copy of p1's settings and only changes colour and adds an outer blur of
	    // radius 20, so the glow keeps p1's round joins and caps.
	    p2 = new Paint();
	    p2.set(p1);
	    
	   p2.setColor(Color.argb(235, 74,138,255));
	    p2.setMaskFilter(new BlurMaskFilter(20, BlurMaskFilter.Blur.OUTER));
	    shouldDraw=true;
      
	    im = BitmapFactory.decodeResource(this.getContext().getResources(), R.drawable.icon);
	    } 

	  private void init(Context c) {           //Initializing Sensor
	        sensorManager = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
	        // The listener is registered for the default accelerometer; onSensorChanged below
	        // receives its readings.
	        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);

	    }

	    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	        super.onSizeChanged(w, h, oldw, oldh);
	    }

	    protected void onDraw(Canvas canvas) {
	    	if (shouldDraw) {
	            for (Pair<Path, Paint> p : paths) {
	                canvas.drawPath(p.first, p.second);
	            }
	         // The live stroke is drawn after the stored strokes, with a glow underneath when the
	         // toggle is checked.
	         if(PaintApp.toggleButton.isChecked()==false)
	       {
	            canvas.drawPath(mPath, p1);
	            // Invalidating from inside onDraw schedules the next frame, so the view keeps
	            // redrawing for as long as shouldDraw stays true.
	            this.invalidate();
	       }
	         else
	        {
	            // The glow width follows the current brush width, for example a width of 8 gives a
	            // glow of 18.
	            p2.setStrokeWidth(p1.getStrokeWidth()+10);
	            canvas.drawPath(mPath, p2);
		        canvas.drawPath(mPath, p1);

            this.invalidate();
	       }
	            
	        } else {
	            // When shouldDraw is false, the frame is filled black, all stored and undone
	            // strokes are dropped, and the flag is set back so the next frame draws normally.
	            canvas.drawColor(Color.BLACK);
	            paths.clear();
	            undonePaths.clear();
	            shouldDraw = true;
	        }
	    }
	         
		    private void touch_start(float x, float y) {
	        // Resetting is possible because touch_up hands the finished Path to paths and starts a
	        // new one, so stored strokes are never cleared here.
	        mPath.reset();
	        mPath.moveTo(x, y);
	        mX = x;                
	        mY = y;
	    }
	    private void touch_move(float x, float y) {
	        float dx = Math.abs(x - mX);
	        float dy = Math.abs(y - mY);

	           // Small moves leave mX and mY unchanged, so they add up until one axis reaches the
	           // tolerance. From mX=10 to x=16 the curve ends at the midpoint 13, with 10 as its
	           // control point.
	           if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
	            mPath.quadTo(mX, mY, (x + mX)/2, (y + mY)/2);
	            mX = x;
	            mY = y;
	        }
	    }

	private void touch_up() {
        // The curve ends at a midpoint, so this line carries the stroke to the last accepted
        // point.
        mPath.lineTo(mX, mY);

        if (PaintApp.toggleButton.isChecked() == false) 
        {
            mCanvas.drawPath(mPath, p1);
            // The Paint is copied so that later colour or width changes to p1 do not restyle
            // strokes already drawn.
            paths.add(new Pair<Path, Paint>(mPath, new Paint(p1)));
            mPath = new Path();
            
        }
        else
        {
            p2.setStrokeWidth(p1.getStrokeWidth()+10);
            mCanvas.drawPath(mPath, p2);
            mCanvas.drawPath(mPath, p1);
            
            // Both entries share one Path object, and undo and redo rely on this pair being
            // adjacent.
            paths.add(new Pair<Path, Paint>(mPath, new Paint(p2)));
            paths.add(new Pair<Path, Paint>(mPath, new Paint(p1)));

            mPath = new Path();
		    
        }	      
    }

    /**
     * Undo functionality
     */
    public void onClickUndo() {
        // When the toggle is checked but fewer than two entries remain, the second remove throws
        // and the catch below shows a message.
        try {
            if (paths.size() > 0) {
                if (PaintApp.toggleButton.isChecked() == false) 
                {
                    undonePaths.add(paths.remove(paths.size() - 1));
                    
                } else {
                	undonePaths.add(paths.remove(paths.size() - 1));
                	undonePaths.add(paths.remove(paths.size() - 1));
                }
                invalidate();
            }
        } catch (IndexOutOfBoundsException e) {
        	Toast.makeText(getContext(), "Cannot Undo Further",  Toast.LENGTH_LONG).show();  
        }
    } 

    /**
     * Redo functionality
     */
    public void onClickRedo() {
       
    	try {
            if (undonePaths.size() > 0) {
            	if (PaintApp.toggleButton.isChecked() == false) {
                
            		paths.add(undonePaths.remove(undonePaths.size() - 1));
                    
                } else {
                	paths.add(undonePaths.remove(undonePaths.size() - 1));
                    paths.add(undonePaths.remove(undonePaths.size() - 1));
                    
                    }
                invalidate();
            }
    	} catch (IndexOutOfBoundsException e) {
    		Toast.makeText(getContext(), "Cannot Redo Further",  Toast.LENGTH_LONG).show();
           
        }  

    }  

    public boolean onTouch(View arg0, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touch_start(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
            	if (PaintApp.on) {
	                try {
	                    // A new player is created for every move event while sound is on, and the
	                    // field keeps only the newest one.
	                    mPlayer = MediaPlayer.create(mContext, R.raw.sound);
	                    if (mPlayer != null) {
	                        mPlayer.setLooping(false);
	                        mPlayer.setVolume(100, 100);
	                    }
	                } catch (NullPointerException e) {
	                    
	                }
	                if(mPlayer != null) {                                                            //Play sound
	                    mPlayer.start();
	                    // Each player is released when its sound finishes; the field is cleared first so that
	                    // the end of the stroke does not stop it again.
	                    mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
	                    public void onCompletion(MediaPlayer mp) {
	                        if (mp == mPlayer) mPlayer = null;
	                        mp.release();
	                    }
	                });
	                }
            	}	                
                touch_move(x, y);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                touch_up();
                invalidate();
                if (PaintApp.on){
                    // Only the player in the field is stopped and released here.
                    if (mPlayer != null) {
                        mPlayer.stop();
                        mPlayer.reset();
                        mPlayer.release();
                        mPlayer = null;
                    }
                }
                break;
        }
        // Returning true consumes ACTION_DOWN, so the later move and up events of the gesture keep
        // arriving.
        return true;
    }

//sensor code
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    public void onSensorChanged(SensorEvent event)
    {
    	 float x = event.values[0];
	     float y = event.values[1];
	     float z = event.values[2];
	     
         // Gravity is subtracted from the magnitude. Readings of (0, 0, 25) give about 25 − 9.81 =
         // 15.19, which is above 13 and clears the drawing.
         double acceleration = Math.sqrt(x * x + y * y + z * z) - SensorManager.GRAVITY_EARTH;
        
           if(acceleration>13)
           {
        	   
	            mCanvas.drawColor(Color.BLACK);
		        paths.clear();
		        undonePaths.clear();
		        shouldDraw = true;
		        // The frame layout's background is removed as well, so the cleared view shows no
		        // background image.
		        PaintApp.frm_layout.setBackgroundDrawable(null);
		        this.invalidate();
	         
        	   
           }
 }



}
