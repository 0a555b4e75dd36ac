/*
 * Presents four text choices that highlight while pressed; releasing one stores its integer tag
 * and its text in static fields and views of CRA_ApplicationActivity, clears txtAbunmanVar there,
 * and closes this activity.
 */
package ir.gardalia;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class Selector2 extends Activity {
	
	TextView t1,t2,t3,t4;
	
	   @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.select2);
	        
	        
	        t1=(TextView)findViewById(R.id.c1);
	        t2=(TextView)findViewById(R.id.c2);
	        t3=(TextView)findViewById(R.id.c3);
	        t4=(TextView)findViewById(R.id.c4);
	        
	        View.OnTouchListener listen=new View.OnTouchListener() {
				
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					
					boolean b =false;
					// Consuming ACTION_DOWN by returning true is what lets the same view receive
					// the later ACTION_UP.
					if (event.getAction() ==MotionEvent.ACTION_DOWN){
						v.setBackgroundColor(Color.rgb(247,189,0));
						b=true;
					}
					else if (event.getAction() ==MotionEvent.ACTION_UP){
						v.setBackgroundColor(Color.rgb(240,240,240));
				
						TextView temp=(TextView)v;
						// The tag must hold a whole number, such as "3" becoming 3; otherwise
						// parseInt throws.
						CRA_ApplicationActivity.abunmanSabet=Integer.parseInt(temp.getTag().toString());
						CRA_ApplicationActivity.selector2.setText(temp.getText().toString());
						CRA_ApplicationActivity.txtAbunmanSabet.setText(temp.getTag().toString()+"");
						CRA_ApplicationActivity.txtAbunmanVar.setText("");
						Selector2.this.finish();
						b=true;
					}

					
					
					return b;
				}
			};
			
			// One listener instance is shared; it tells the choices apart only through the touched
			// view v.
			t1.setOnTouchListener(listen);
			t2.setOnTouchListener(listen);
			t3.setOnTouchListener(listen);
			t4.setOnTouchListener(listen);
			
	   }
	
}
