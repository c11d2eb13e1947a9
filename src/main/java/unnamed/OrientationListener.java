/*
 * One-shot accelerometer callback for AccelerometerSensor that writes the orientation field of its
 * owner directly.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

class OrientationListener implements SensorEventListener{

	final AccelerometerSensor accelerometer;
	
	OrientationListener(AccelerometerSensor accelerometer) { this.accelerometer = accelerometer; }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy){

    }

    @Override
    public void onSensorChanged(SensorEvent event){
        // values[2] is acceleration along the axis out of the screen; gravity makes it positive
        // when the screen faces up, and zero counts as face up.
        float z = event.values[2];

        if (z >= 0)	accelerometer.orientation = "FACEUP";
        else accelerometer.orientation = "FACEDOWN";

        // Unregisters after the first reading, so each start yields a single sample.
        accelerometer.stop();

        Log.v("OpenBack","Device Orientation dod102:"+ accelerometer.orientation);
    }
}
