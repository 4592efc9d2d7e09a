package com.calvobex.wtupdated.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class ShakeDetector implements SensorEventListener { //Данный класс будет регистрировать все встряхивания устройства
    private float deltas[] = new float[6];
    private float prevValues[] = new float[6];
    private float currentValues[][] = {new float[6], new float[6]};
    private int lastValue = -1;
    private float axes[] = new float[6];

    private float threshold = 6.66f; //пороговое значение, меньше которого встряски не регистрируются
    private float axesData[] = new float[2]; //масштабные коэффициенты для значений осей

    private OnShakeListener listener;

    private float baseValue; //смещение, добавляемое к масштабированным значениям осей

    /**
     * With baseValue 240 and scale axesData[1] = -4, a reading of (0, 0, 9.81) averages to (720 -
     * 39.24) / 3 = 226.92. The threshold of 6.66 is thus a swing of about 1.67 m/s² in the axis
     * mean.
     */
    public ShakeDetector(OnShakeListener listener) {
        super();
        this.listener = listener;
        baseValue = 240;

        axesData[0] = 0 - 12.236594f;
        axesData[1] = 0 - 4;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // All state is read and updated under the instance lock, and onShake() is called while the
        // lock is held.
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) { //проверяем, что событие исходит от датчика ускорения
                int j = (sensor.getType() == Sensor.TYPE_ACCELEROMETER) ? 1 : 0; //индекс коэффициента для акселерометра

                float currentValue = 0;
                for (int i = 0; i < 3; i++) { //суммируем значения трёх осей
                    currentValue += baseValue + axesData[j] * event.values[i];
                }
                float averageValue = currentValue / 3.0f;

                float sign = Float.compare(averageValue, axes[0]);
                // A turn occurs when the direction of change flips. Rising after a fall records
                // the previous average as a minimum (index 0); falling after a rise records it as
                // a maximum (index 1).
                if (sign == -prevValues[0]) { //направление изменения значения сменилось на противоположное
                    int index;
                    if (sign > 0) {
                        index = 0;
                    } else {
                        index = 1;
                    }
                    currentValues[index][0] = axes[0];

                    float currentDelta = Math.abs(currentValues[index][0] - currentValues[1 - index][0]); //разница между двумя последними экстремумами
                    if (currentDelta > threshold) { //разница должна превышать пороговое значение
                        // deltas[0] starts at 0, so the first large swing never fires. Two
                        // successive swings of comparable size are needed.
                        boolean isAlmostAsLargeAsPrevious = (currentDelta > (deltas[0] * 2f / 3f)); //текущая разница не намного меньше предыдущей
                        boolean isPreviousLargeEnough = deltas[0] > (currentDelta / 3f); //предыдущая разница не намного меньше текущей
                        // After a shake at one extremum type, the next opposite turn is rejected
                        // and resets lastValue. Consecutive qualifying turns therefore fire at
                        // most every other time.
                        boolean hasDirectionChanged = lastValue != (1 - index); //последний засчитанный экстремум не был противоположного типа

                        if (isAlmostAsLargeAsPrevious &&
                                isPreviousLargeEnough &&
                                hasDirectionChanged) { //все условия выполнены

                            if (listener != null) {
                                listener.onShake(); //вызываем колбэк если было обнаружено встряхивание
                            }

                            lastValue = index;
                        } else {
                            lastValue = -1; //сброс последнего засчитанного экстремума
                        }
                    }

                    // Updated on every turn, even below threshold. A small swing can therefore
                    // block the next large one through isPreviousLargeEnough.
                    deltas[0] = currentDelta; //обновление размера отклонения
                }

                prevValues[0] = sign; //обновляем значения
                axes[0] = averageValue;
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
