/*
 * Works out tariff estimates in three switchable panels: a minimum-to-maximum cost range for a
 * number of months and a traffic amount, the price of extra traffic, and a phone bill from seconds
 * of calls in three categories. Each calculate button parses its EditText inputs, fills empty
 * fields with a default, and writes results back into output EditTexts, going through
 * calculateTraficPrice, getCallPrice and getAbunmanVar. The static fields bitRatePrice and
 * abunmanSabet, and the static selector buttons and fee fields, are shared by every class in the
 * process. Image buttons and touch menu buttons choose which of the three LinearLayouts is
 * visible.
 */
package ir.gardalia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class CRA_ApplicationActivity extends Activity {
	
	/**
	 * Last values parsed from numMonth and numTrafic; btnCalculate writes both, and
	 * calculateByStep parses numMonth into month again.
	 */
	int month=1,trafic=1;
	
    Button about,menu1,menu2,menu3,button1;
    /**
     * Static, so these references outlive this instance and any class can reach them without a
     * reference to the activity.
     */
    public static Button selector,selector2;
    
    LinearLayout main1,firstl,secondl,thirdl;
    
    ImageView first,second,third,selected; 
    
    EditText txtmin,txtmax,txtminByTax,txtmaxByTax,numMonth,numTrafic,txtCallPrice;
    /**
     * Static for the same reason as the selector buttons; the phone-bill handler writes its
     * variable fee into txtAbunmanVar.
     */
    public static EditText txtAbunmanSabet,txtAbunmanVar;
    EditText txtSpacePrice,numberMoreSpace,txtSpacePriceByTax,txtTotalPrice,numSabetDakhel,numSabetOstan,numSabetHamrah;
    TextView g1,g2,g3,g4,g5,g6,g7,g8,g9,g10,g11,g12,g13,g14,g15,g16,g17,g18,g19,g20,g21
    ,g22,g23,g24,g25,g26,g27;
    
    Button btnCalculate,btnCalcMoreSpace;
    
    /**
     * These are static, so their values are shared and persist across activity instances.
     * getAbunmanVar only recognises fixed fees of 3600, 3000, 2100 and 1000.
     */
    public static int bitRatePrice=15000 , abunmanSabet=3600;
    
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call, otherwise each lookup returns
        // null and the setTypeface calls below throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        //menu
        
        about = (Button) findViewById(R.id.about);
        menu1 = (Button) findViewById(R.id.menu1);
        
        
        menu2 = (Button) findViewById(R.id.menu2);
        menu3 = (Button) findViewById(R.id.menu3);
         //textView 
        g1 =(TextView)findViewById(R.id.textView1);
        g2 =(TextView)findViewById(R.id.textView2);
        g3 =(TextView)findViewById(R.id.textView3);
        g4 =(TextView)findViewById(R.id.textView4);
        g5 =(TextView)findViewById(R.id.textView5);
        g6 =(TextView)findViewById(R.id.textView6);
        g7 =(TextView)findViewById(R.id.textView7);
        g8 =(TextView)findViewById(R.id.textView8);
        g9 =(TextView)findViewById(R.id.textView9);
        g10 =(TextView)findViewById(R.id.textView10);
        g11 =(TextView)findViewById(R.id.textView11);
        g12 =(TextView)findViewById(R.id.textView12);
        g13 =(TextView)findViewById(R.id.textView13);
        g14 =(TextView)findViewById(R.id.textView14);
        g15 =(TextView)findViewById(R.id.textView15);
        g16 =(TextView)findViewById(R.id.textView16);
        g17 =(TextView)findViewById(R.id.textView17);
        g18 =(TextView)findViewById(R.id.textView18);
        g19 =(TextView)findViewById(R.id.textView19);
        g20 =(TextView)findViewById(R.id.textView20);
        g21 =(TextView)findViewById(R.id.textView21);
        g22 =(TextView)findViewById(R.id.textView22);
        g23 =(TextView)findViewById(R.id.textView23);
        g24 =(TextView)findViewById(R.id.textView24);
        g25 =(TextView)findViewById(R.id.textView25);
        g26 =(TextView)findViewById(R.id.textView26);
        g27 =(TextView)findViewById(R.id.textView444);
       
        
        
        
        // One Typeface is loaded from the assets and reused for every label and button, instead of
        // loading the font again for each view.
        Typeface tf = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
        
        g1.setTypeface(tf);
        g2.setTypeface(tf);
        g3.setTypeface(tf);
        g4.setTypeface(tf);
        g5.setTypeface(tf);
        g6.setTypeface(tf);
        g7.setTypeface(tf);
        g8.setTypeface(tf);
        g9.setTypeface(tf);
        g10.setTypeface(tf);
        g11.setTypeface(tf);
        g12.setTypeface(tf);
        g13.setTypeface(tf);
        g14.setTypeface(tf);
        g15.setTypeface(tf);
        g16.setTypeface(tf);
        g17.setTypeface(tf);
        g18.setTypeface(tf);
        g19.setTypeface(tf);
        g20.setTypeface(tf);
        g21.setTypeface(tf);
        g22.setTypeface(tf);
        g23.setTypeface(tf);
        g24.setTypeface(tf);
        g25.setTypeface(tf);
        g26.setTypeface(tf);
        g27.setTypeface(tf);
        
         	
        txtTotalPrice = (EditText) findViewById(R.id.txtTotalPrice);
        txtCallPrice = (EditText) findViewById(R.id.txtCallPrice);
        txtAbunmanSabet = (EditText) findViewById(R.id.txtAbunmanSabet);
        txtAbunmanVar = (EditText) findViewById(R.id.txtAbunmanVar);
        
        numSabetHamrah = (EditText) findViewById(R.id.numSabetHamrah);
        numSabetDakhel = (EditText) findViewById(R.id.numSabetDakhel);
        numSabetOstan= (EditText) findViewById(R.id.numSabetOstan);
        
        selector = (Button) findViewById(R.id.selector);
        selector2 = (Button) findViewById(R.id.selector2);
        
        button1=(Button) findViewById(R.id.button1);
            
        about.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Toast.makeText(getApplicationContext(), "تهیه شده توسط سارا نمونه", Toast.LENGTH_SHORT).show();
				
			}
		});
        
        // Phone-bill calculation: parses the seconds of calls in the three categories, prices
        // them, applies a minimum, adds the fixed and variable fees and shows the results.
        button1.setOnClickListener(new View.OnClickListener() {
            

			public void onClick(View v) {
				
				 // Hides the soft keyboard so the result fields are not covered; getCurrentFocus
				 // can be null when no view has focus.
				 View vie = getCurrentFocus();
			        if (vie != null) {
			            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(vie.getWindowToken(), 0);
			        }
				
				// Empty fields are written back as "0" so that parseInt does not fail on an empty
				// string. Non-numeric or out-of-range text is reported and nothing is calculated.
				if (numSabetDakhel.getText().length()==0)
					numSabetDakhel.setText("0");
				
				if (numSabetOstan.getText().length()==0)
					numSabetOstan.setText("0");	
				
				if (numSabetHamrah.getText().length()==0)
					numSabetHamrah.setText("0");
				
				int sbDakhel,sbOstan,sbHamrah;
				
				try {
				sbDakhel = Integer.parseInt(numSabetDakhel.getText().toString());
				sbOstan = Integer.parseInt(numSabetOstan.getText().toString());
				sbHamrah = Integer.parseInt(numSabetHamrah.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "عدد وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
					return;
				}
				
				
				// Example: 61 local, 100 provincial and 90 mobile seconds give 2*45 + 2*330 +
				// 1.5*625 = 90 + 660 + 937.5 = 1687.5.
				float callPrice = getCallPrice(sbDakhel, sbOstan, sbHamrah);
				
				int minComitmentPrice=14850;
				

		    	// The minimum drops to 9000 only when the static fixed fee is 1000, so the floor
		    	// depends on whatever abunmanSabet holds when the button is pressed.
		    	if(abunmanSabet==1000)minComitmentPrice=9000;
		    	
				if(callPrice<minComitmentPrice)	callPrice=minComitmentPrice;
				
				
				// The tier is chosen after the floor, so getAbunmanVar sees the raised value. With
				// the example above, 1687.5 becomes 14850, which falls in the middle tier.
				int abunmanVar = getAbunmanVar(callPrice);
				
				txtAbunmanVar.setText(""+ abunmanVar );
				
				// Example with abunmanSabet 3600: 3600 + 14850 + 5400 = 23850.0. Because this is a
				// float, the field shows "23850.0" and not "23850".
				float totalPrice = abunmanSabet+callPrice+abunmanVar ;
				
					txtTotalPrice.setText(""+totalPrice);
					txtCallPrice.setText(""+callPrice);
				
			}
		});
        
        
        selector2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent inte = new Intent(CRA_ApplicationActivity.this, Selector2.class);
				startActivity(inte);
			}
		});
        
        btnCalcMoreSpace = (Button) findViewById(R.id.btnCalcMoreSpace);
        
        btnCalcMoreSpace.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				
				 View vie = getCurrentFocus();
			        if (vie!=null) {
			            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(vie.getWindowToken(), 0);
			        }
				
				 // An empty extra-traffic field defaults to "1", while the call fields above
				 // default to "0".
				 if(numberMoreSpace.getText().toString().length()<1)
						numberMoreSpace.setText("1");
				 
				
				 int moreTrafic;
				 try {
				 moreTrafic= Integer.parseInt(numberMoreSpace.getText().toString());
				 } catch (NumberFormatException e) {
					 Toast.makeText(getApplicationContext(), "عدد وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
					 return;
				 }
				 
				 // A negative number parses and goes on to calculateTraficPrice, which multiplies
				 // it by 30000 and so returns a negative price.
				 int price = calculateTraficPrice(moreTrafic);
				 // Adds 9% using integer division, so fractions are dropped. For example, 112000
				 // gives 112000 + 10080 = 122080.
				 int priceByTax=price+(price*9)/100;
				 
				 txtSpacePrice.setText(""+price);
				 txtSpacePriceByTax.setText(""+priceByTax);
				 
				 
			}
		});
        
        
        
        txtmin = (EditText) findViewById(R.id.txtmin);
        txtmax = (EditText) findViewById(R.id.txtmax);
        txtmaxByTax = (EditText) findViewById(R.id.txtmaxByTax);
        txtminByTax = (EditText) findViewById(R.id.txtminByTax);
        numMonth = (EditText) findViewById(R.id.numMonth);
        numTrafic= (EditText) findViewById(R.id.numTrafic);
        numberMoreSpace= (EditText) findViewById(R.id.numberMoreSpace);
        txtSpacePrice= (EditText) findViewById(R.id.txtSpacePrice);
        txtSpacePriceByTax= (EditText) findViewById(R.id.txtSpacePriceByTax);
        
        btnCalculate =(Button) findViewById(R.id.btnCalculate);
        
        
        
        btnCalculate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				 View vie = getCurrentFocus();
			        if (vie!=null) {
			            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			            imm.hideSoftInputFromWindow(vie.getWindowToken(), 0);
			        }
				
				// Empty fields are written back as "1" so that both the parse here and the second
				// parse in calculateByStep get a number.
				if(numMonth.getText().toString().length()<1)
					numMonth.setText("1");
				
				if(numTrafic.getText().toString().length()<1)
					numTrafic.setText("1");
				
				try {
				// If numMonth parses but numTrafic does not, month has already changed when the
				// error toast is shown.
				month = Integer.parseInt(numMonth.getText().toString());
				
				trafic = Integer.parseInt(numTrafic.getText().toString());
				} catch (NumberFormatException e) {
					Toast.makeText(getApplicationContext(), "عدد وارد شده معتبر نیست", Toast.LENGTH_SHORT).show();
					return;
				}
				
				calculateByStep();
				
			}
		});
        
        
        selector.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent inte = new Intent(CRA_ApplicationActivity.this, Select.class);
				startActivity(inte);
			}
		});
       
       
        //touch click handle
        
        first = (ImageView) findViewById(R.id.imageView1);
        second = (ImageView) findViewById(R.id.imageView2);
        third = (ImageView) findViewById(R.id.imageView3);
        
        // Starts as the first image, to match the first panel being the one shown at launch.
        selected = first ;
        
        firstl =(LinearLayout) findViewById(R.id.linearLayout101);
        secondl=(LinearLayout) findViewById(R.id.linearLayout102);
        thirdl=(LinearLayout) findViewById(R.id.linearLayout103);
        
       // Shared by all three images. It resets every image to its normal drawable and hides every
       // panel, then highlights the clicked image and shows its panel. Any view that is neither
       // first nor second is handled as third.
       View.OnClickListener listener = new View.OnClickListener() {
			
			public void onClick(View v) {
				            selected=(ImageView) v;
				            
				            first.setImageResource(R.drawable.button1);
				            second.setImageResource(R.drawable.button2);
				            third.setImageResource(R.drawable.button3);
				            
							// GONE and VISIBLE are static constants of View, reached here through
							// the instance v.
							firstl.setVisibility(v.GONE);
							secondl.setVisibility(v.GONE);
							thirdl.setVisibility(v.GONE);
							
							
							
							if (v== first){
								first.setImageResource(R.drawable.button1_2);
								firstl.setVisibility(v.VISIBLE);
							}
							else if (v== second){
								second.setImageResource(R.drawable.button2_2);
								secondl.setVisibility(v.VISIBLE);
							}else{
								third.setImageResource(R.drawable.button3_2);
								thirdl.setVisibility(v.VISIBLE);
							}
				}
		};
		
		first.setOnClickListener(listener);
		second.setOnClickListener(listener);
		third.setOnClickListener(listener);

		
		btnCalculate.setTypeface(tf);
		btnCalcMoreSpace.setTypeface(tf);
		selector.setTypeface(tf);
		selector2.setTypeface(tf);
		button1.setTypeface(tf);
		
		
      //button handlers
       
       
        
        menu1.setOnTouchListener(new View.OnTouchListener() {

    		// ACTION_DOWN turns the button cyan. ACTION_UP shows only firstl and sets the
    		// background to black. Returning true for DOWN is what makes the later UP arrive, and
    		// every other action returns false.
    		public boolean onTouch(View view, MotionEvent e) {
    			boolean result = true;

    			if (e.getAction() == MotionEvent.ACTION_UP) {
    				
    				secondl.setVisibility(View.GONE);
    				thirdl.setVisibility(View.GONE);
    				firstl.setVisibility(View.VISIBLE);
    				menu1.setBackgroundColor(Color.BLACK);

    			} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
    				menu1.setBackgroundColor(Color.rgb(0, 206, 206));
    				
    			} else {
    				result = false;
    			}
    			return result;
    		}

    	});
       // Same press-and-release behaviour as menu1, but release shows only secondl.
       menu2.setOnTouchListener(new View.OnTouchListener() {

    		public boolean onTouch(View view, MotionEvent e) {
    			boolean result = true;

    			if (e.getAction() == MotionEvent.ACTION_UP) {
    				
    				secondl.setVisibility(View.VISIBLE);
    				thirdl.setVisibility(View.GONE);
    				firstl.setVisibility(View.GONE);
    				menu2.setBackgroundColor(Color.BLACK);

    			} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
    				menu2.setBackgroundColor(Color.rgb(0, 206, 206));
    				
    			} else {
    				result = false;
    			}
    			return result;
    		}

    	});
       
       // Same press-and-release behaviour as menu1, but release shows only thirdl.
       menu3.setOnTouchListener(new View.OnTouchListener() {

  		public boolean onTouch(View view, MotionEvent e) {
  			boolean result = true;

  			if (e.getAction() == MotionEvent.ACTION_UP) {
  				
  				secondl.setVisibility(View.GONE);
  				thirdl.setVisibility(View.VISIBLE);
  				firstl.setVisibility(View.GONE);
  				menu3.setBackgroundColor(Color.BLACK);

  			} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
  				menu3.setBackgroundColor(Color.rgb(0, 206, 206));
  				
  			} else {
  				result = false;
  			}
  			return result;
  		}

  	});
       
       
      
    }



	/**
	 * Example with month 3 and traffic 10: base 6, max = 45000 + 180000 + calculateTraficPrice(4)
	 * = 45000 + 180000 + 112000 = 337000. min = (337000 - 45000)*6/10 = 175200. With tax, min is
	 * 190968 and max is 367330.
	 */
	private void calculateByStep() {
		
		// Parses again without a try block; this depends on onClick having already checked that
		// both fields hold numbers.
		month = Integer.parseInt(numMonth.getText().toString());
		
		int totalTrafic = Integer.parseInt(numTrafic.getText().toString());
		
		//	 getting more accurate trafic value
		int baseTrafice = month*2;
		if(baseTrafice>totalTrafic)
			baseTrafice=totalTrafic;
		
		// Integer arithmetic runs first and the result is then widened to float, so the monthly
		// fee never carries a fraction.
		float max =  (bitRatePrice*month);
		
		max+= baseTrafice*30000;
		
		if(totalTrafic>baseTrafice){
			
			max+= calculateTraficPrice(totalTrafic-baseTrafice);
		
		}
		
		int min = (int) max;
		// The minimum leaves out the monthly bitRatePrice and keeps 60% of the traffic cost,
		// truncated by integer division.
		min = ((min-(bitRatePrice*month))*6)/10;
		
		int minByTax = min+(min*9)/100;
		
		txtmin.setText(""+min);
		txtmax.setText(""+(int)max);
		
		// Tax is added to max only after the untaxed max is shown; the (int) casts cut off any
		// fraction.
		max+=((9*max)/100);
		
		txtminByTax.setText(""+minByTax);
		txtmaxByTax.setText(""+(int)max);

		
	
	}



	/**
	 * Stepped pricing. The first 3 units cost 30000 each (90000), the next 7 cost 22000 (154000),
	 * the next 20 cost 18000 (360000), and any units after that cost 15000. Example: 35 units give
	 * 90000 + 154000 + 360000 + 5*15000 = 679000. An input of 0 returns 0.
	 */
	private int calculateTraficPrice(float traficCount) {
		int returnPrice=0;
		
		if(traficCount>3){
			
			returnPrice+=90000;
			
			traficCount-=3;
			
				if(traficCount>7){

					returnPrice+=154000;
					
					traficCount-=7;
					
					if(traficCount>20){
						
						returnPrice+=360000;
						
						traficCount-=20;
						
						// The remaining units are turned into a price in place, so traficCount no
						// longer holds a count after this line.
						traficCount*=15000;
						
						returnPrice+=(int)traficCount;
						
					}else{
						returnPrice+=(int)(18000*traficCount);
						
					}
				
				}else{
					returnPrice+=(int)(22000*traficCount);
				}
			
		}else{
			returnPrice+=(int)(30000*traficCount);
		
		}
		return returnPrice;
	}



	/**
	 * Local seconds round up to whole minutes; 61 seconds count as 2 minutes. Provincial and
	 * mobile seconds round to half minutes: a remainder of 1 to 30 adds 0.5 and 31 to 59 adds 1,
	 * so 100 seconds become 2 minutes and 90 become 1.5.
	 */
	private float getCallPrice(int sbDakhel, int sbOstan, int sbHamrah) {
		
		int  sbPriceDakhel = (sbDakhel)/60;
		if(sbDakhel%60 >0)
			sbPriceDakhel++;
		//تماس داخلی 45 ریال هر دقیقه مکالمه
		float  sbPriceOstan = (sbOstan)/60;
		int frac = sbOstan%60;
		if(frac > 0)
			if(frac <= 30)
				sbPriceOstan += 0.5f;
			else
				sbPriceOstan += 1;
		float  sbPriceHamrah = (sbHamrah)/60;
		
		 frac = sbHamrah%60;
		if(frac > 0)
			if(frac <= 30)
				sbPriceHamrah += 0.5f;
			else
				sbPriceHamrah += 1;
		//تماس تلفن ثابت با تلفن همراه ۶۲۵ ریال هر دقیقه مکالمه
		 
		float price=0f;
		
		price+=sbPriceDakhel*45;
		price+=sbPriceOstan*330;
		price+=sbPriceHamrah*625;
		return price;		
	}



	/**
	 * Picks the variable fee from the fixed fee and the call price, with tier limits of 10000 and
	 * 100000, both inclusive. Example: a fixed fee of 3000 with a call price of 150000 gives 7000.
	 * Any fixed fee not matched below leaves the result at 0.
	 */
	private int getAbunmanVar(float callPrice) {
		int price=0;

		if(abunmanSabet==3600){
			if(callPrice<=10000) price= 2400;
			else if (callPrice <= 100000) price= 5400;
    			else price= 8400; 
		}
		
		if(abunmanSabet==3000){
				if(callPrice<=10000) price= 2000;
				else if (callPrice <= 100000) price= 5000;
	    			else price= 7000; 
			}
		
		if(abunmanSabet==2100){
			if(callPrice<=10000) price= 1900;
			else if (callPrice <= 100000) price= 3900;
    			else price= 4900; 
		}
		
		if(abunmanSabet==1000){
			 price= 0;
				}
		
		
		return price;
	}

}
