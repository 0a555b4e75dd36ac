/*
 * Shows eleven speed options and lets one tap pick a speed. A single touch listener is shared by
 * every option: pressing an option highlights it, and releasing it reads the option's tag as an
 * integer fee. The fee goes into CRA_ApplicationActivity's static bitRatePrice and the option's
 * label into that class's static selector view. The screen then closes, so the main screen must
 * have set selector before this runs, or the release throws a NullPointerException.
 */
package ir.gardalia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Lets the user pick one of eleven speeds and writes its monthly fee into CRA_ApplicationActivity's
 * static bitRatePrice.
 */
public class Select extends Activity {
	
	/**
	 * The eleven options are read only in onCreate, to attach the shared listener.
	 */
	TextView t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11;
	
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.select);
	        
	        
	        t1=(TextView)findViewById(R.id.t1);
	        t2=(TextView)findViewById(R.id.t2);
	        t3=(TextView)findViewById(R.id.t3);
	        t4=(TextView)findViewById(R.id.t4);
	        t5=(TextView)findViewById(R.id.t5);
	        t6=(TextView)findViewById(R.id.t6);
	        t7=(TextView)findViewById(R.id.t7);
	        t8=(TextView)findViewById(R.id.t8);
	        t9=(TextView)findViewById(R.id.t9);
	        t10=(TextView)findViewById(R.id.t10);
	        t11=(TextView)findViewById(R.id.t11);
	        
	        // The listener finds the chosen option from the view it is handed, so one instance
	        // serves all eleven.
	        View.OnTouchListener listen=new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					boolean b =false;
					// Consuming ACTION_DOWN is what lets the view go on to deliver the matching
					// ACTION_UP to this listener.
					if (event.getAction() ==MotionEvent.ACTION_DOWN){
						v.setBackgroundColor(Color.rgb(247,189,0));
						b=true;
					}
					else if (event.getAction() ==MotionEvent.ACTION_UP){
						v.setBackgroundColor(Color.rgb(240,240,240));
				
						// The tag must parse as an integer, or Integer.parseInt throws
						// NumberFormatException; a view without a tag fails on toString.
						TextView temp=(TextView)v;
						// The tag is the speed's monthly fee in rials.
						CRA_ApplicationActivity.bitRatePrice=Integer.parseInt(temp.getTag().toString());
						// The main screen's selector shows the chosen label; in JobsTest,
						// releasing t2 stores 27000 and sets that label.
						CRA_ApplicationActivity.selector.setText(temp.getText().toString());
						Select.this.finish();
						b=true;
					}
					
					// Moves and any other actions are left unconsumed.
					return b;
				}
			};
			
			t1.setOnTouchListener(listen);
			t2.setOnTouchListener(listen);
			t3.setOnTouchListener(listen);
			t4.setOnTouchListener(listen);
			t5.setOnTouchListener(listen);
			t6.setOnTouchListener(listen);
			t7.setOnTouchListener(listen);
			t8.setOnTouchListener(listen);
			t9.setOnTouchListener(listen);
			t10.setOnTouchListener(listen);
			t11.setOnTouchListener(listen);
			
	   }
	
}
