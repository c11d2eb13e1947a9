/*
 * Reads the accelerometer once to decide whether the device lies face up or face down. start
 * registers an OrientationListener at the fastest rate and reports whether an accelerometer
 * exists. The listener writes orientation on its first event and then calls stop, which
 * unregisters it, so getOrientation returns the empty string until that event arrives.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class AccelerometerSensor {
    private Sensor sensor;
    private SensorEventListener sensorListener;
    private SensorManager sensorManager;
    private boolean sensorAvailable;
    String orientation = "";

    public String getOrientation(){
    	return orientation;
    }
    
    public void stop(){
    	try {
    		// A null sensor means start found no accelerometer or never ran, so there is no
    		// registration to undo.
    		if (sensor != null){
    			sensorManager.unregisterListener(sensorListener);
    		}
    	} catch (Exception e) {
            Log.d("OpenBack","Exception closing acceleration sensor dod101:"+ e.toString());
        }
    }

    public Boolean start(Context context){

    	try {
    		sensorListener = new OrientationListener(this);
    		sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    		sensor = sensorManager.getDefaultSensor (Sensor.TYPE_ACCELEROMETER);

    		// getDefaultSensor returns null on devices without an accelerometer; then nothing is
    		// registered and false is returned.
    		if (sensor != null){
    			sensorAvailable = true;
    			sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_FASTEST);

    			Log.v("OpenBack","Device Acceleration Sensor started");
    		}
    		else {
    			//Doesn't Have appropriate Sensor
    			Log.v("OpenBack","Accelerometer Sensor Not Available");
    			sensorAvailable =  false;
    		}

    	} catch (Exception e) {
    		Log.d("OpenBack","Accelerator Sensor Value dod103 Error:"+ e.toString());
    	}

    	// If an exception is thrown before sensorAvailable is assigned, the field's earlier value
    	// is returned, which is false on a fresh instance.
    	return sensorAvailable;
    }
}
