package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

class OrientationListener implements SensorEventListener{

	final AccelerometerSensor v;
	
	OrientationListener(AccelerometerSensor v) { this.v = v; }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy){

    }

    @Override
    public void onSensorChanged(SensorEvent event){
        // Gravity gives positive z when the screen faces up. A reading of exactly zero counts as
        // face up.
        float z = event.values[2];

        if (z >= 0)	v.orientation = "FACEUP";
        else v.orientation = "FACEDOWN";

        // One reading is enough, so the sensor is released right away.
        v.stop();

        Log.v("OpenBack","Device Orientation dod102:"+ v.orientation);
    }
}
