/*
 * Custom view that paints five rounded tiles (steps, duration, average speed, distance and a GPS
 * signal meter) and animates them between a tall 3-by-2 stopped grid and a compact started layout.
 * The calculate*Parameters methods derive a From (stopped) and a To (started) rectangle, corner
 * radius and units-label position for each tile from itemWidth and itemHeight. setViewState then
 * either snaps the current fields to one set or, for the JUST_ states, feeds both sets into one
 * shared ValueAnimator whose update listener copies the interpolated ints back and requests
 * layout. onMeasure sizes the view from the current steps tile height plus increasedHeight, and
 * onDraw reads only the current fields plus the values and formatters supplied by the setters. The
 * animator's end listener turns JUST_STARTED_STATE into STARTED and JUST_STOPPED_STATE into
 * STOPPED_STATE, and titles are drawn only in STOPPED_STATE.
 */
package com.calvobex.wtupdated.ui.components.infoviewer;

import android.animation.Animator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.steps.units.DurationUnit;
import com.calvobex.wtupdated.steps.units.UnitFormatter;

public class InfoViewerComponent extends View {

    /**
     * height is the info_viewer_component dimension and itemHeight is half of it, the height of
     * one row in the stopped grid; both are fixed once init has run, unlike itemWidth.
     */
    private int height;
    private int itemHeight;
    /**
     * One column width; the stopped grid is three columns of this width, and the started layout
     * places tiles at fractions of it such as 1.3, 1.4 and 2.75.
     */
    private int itemWidth;
    /**
     * Width in pixels of one GPS bar and the bar gap, both converted from dp in init; half of
     * VALUE_SIZE is the base half-height of a bar, and VALUE_GAP_SIZE is halved wherever it is
     * used.
     */
    private int VALUE_SIZE;
    private int VALUE_GAP_SIZE;

    /**
     * Pixel offsets read from dimension resources: title_height_fix lifts the distance and average
     * speed titles, and title_height_units_fix lifts the steps units label.
     */
    private int title_height_fix;
    private int title_height_units_fix;

    /**
     * bgPaint fills every tile with the settings background colour; mainBgPaint fills the whole
     * view and switches between mainBgColor and mainBgColor_started as the state changes.
     */
    private Paint bgPaint;
    private Paint iconPaint;
    private Paint valueTextPaint;
    private Paint titleTextPaint;
    private Paint crossPaint;
    private Paint gpsValuePaint;

    private Paint mainBgPaint;

    /**
     * Scratch rectangles reset from the current coordinates on every draw, so onDraw allocates no
     * new rectangles.
     */
    private RectF speedRect;
    private RectF avSpeedRect;
    private RectF durRect;
    private RectF distRect;
    private RectF gpsRect;

    /**
     * Icons at their decoded resource size; paintBitmap scales them into the matching buffer
     * bitmaps.
     */
    private Bitmap stepsIconBitmap;
    private Bitmap speedIconBitmap;

    // Animation final values
    private int speedFromX1;
    private int speedFromX2;
    private int speedFromY1;
    private int speedFromY2;

    /**
     * Each tile has three coordinate sets: From is the stopped grid, To is the started layout, and
     * the unprefixed fields are what onDraw reads, written by the apply* methods or the animator.
     * The speed* sets position the steps tile.
     */
    private int speedToX1;
    private int speedToX2;
    private int speedToY1;
    private int speedToY2;

    /**
     * Current steps tile corners; speedY2 - speedY1 also sets the measured height in onMeasure.
     */
    private int speedX1;
    private int speedX2;
    private int speedY1;
    private int speedY2;

    /**
     * avSpeed* coordinates position the tile that drawSpeed fills from speedValue; its stopped
     * slot is the bottom-left cell.
     */
    private int avSpeedFromX1;
    private int avSpeedFromX2;
    private int avSpeedFromY1;
    private int avSpeedFromY2;

    private int avSpeedToX1;
    private int avSpeedToX2;
    private int avSpeedToY1;
    private int avSpeedToY2;

    private int avSpeedX1;
    private int avSpeedX2;
    private int avSpeedY1;
    private int avSpeedY2;

    // Animation values for duration view
    private int durFromX1;
    private int durFromX2;
    private int durFromY1;
    private int durFromY2;

    private int durToX1;
    private int durToX2;
    private int durToY1;
    private int durToY2;

    private int durX1;
    private int durX2;
    private int durY1;
    private int durY2;

    // Animation values for distance view
    private int distFromX1;
    private int distFromX2;
    private int distFromY1;
    private int distFromY2;

    private int distToX1;
    private int distToX2;
    private int distToY1;
    private int distToY2;

    private int distX1;
    private int distX2;
    private int distY1;
    private int distY2;

    // Animation values for gps view
    private int gpsFromX1;
    private int gpsFromX2;
    private int gpsFromY1;
    private int gpsFromY2;

    private int gpsToX1;
    private int gpsToX2;
    private int gpsToY1;
    private int gpsToY2;
    /**
     * The GPS corner radius animates from square (0) to 20 px.
     */
    private int gpsFromRadius;
    private int gpsToRadius;

    /**
     * Reusable bounds for measured text; unitsTextSize is shared by the calculate methods, so a
     * tile whose formatter is null keeps the bounds of the label measured last.
     */
    private Rect valueTextSize = new Rect();
    private Rect titleTextSize = new Rect();
    private Rect unitsTextSize = new Rect();

    /**
     * Cached scaled icons, built lazily in paintBitmap and cleared at each animation start so the
     * next draw scales them again.
     */
    private Bitmap avSpeedBufferBitmap;
    private Bitmap speedBufferBitmap;

    private String speedUnits = "";

    private int avSpeedToRadius;
    private int avSpeedFromRadius;
    private int speedFromRadius;
    private int speedToRadius;

    private int durFromRadius;
    private int durToRadius;

    private int distFromRadius;
    private int distToRadius;

    private String distanceUnits = "";

    /**
     * Number of GPS bars to draw; 0 or below draws a red cross instead.
     */
    private int gpsValue;
    private final Rect valueRect = new Rect();

    /**
     * Colour resource ids for bars 0 to 4, resolved per bar in drawGps; with five entries,
     * gpsValue must not exceed 5.
     */
    private static final int colors[] = new int[] {
            R.color.app_red, R.color.app_orange1,
            R.color.app_orange, R.color.app_yellow,
            R.color.app_green,
    };

    /**
     * Units label positions: From values are centred horizontally near the bottom of the stopped
     * cell, To values sit right-aligned with their baseline centred vertically in the started
     * tile.
     */
    private int speedUnitsFromTextY;
    private int speedUnitsFromTextX;
    private int avSpeedUnitsFromTextY;
    private int avSpeedUnitsFromTextX;
    private int distUnitsFromTextY;
    private int distUnitsFromTextX;

    private int speedUnitsToTextY;
    private int speedUnitsToTextX;
    private int avSpeedUnitsToTextY;
    private int avSpeedUnitsToTextX;
    private int distUnitsToTextY;
    private int distUnitsToTextX;

    private Bitmap durationIconBitmap;
    private Bitmap distanceIconBitmap;

    private Bitmap durationBufferBitmap;
    private Bitmap distanceBufferBitmap;

    /**
     * Supplies the tile background colour and the text colour from the view's attributes.
     */
    private StaticInfoItemSettings settings;

    private UnitFormatter<Float> avSpeedFormatter;
    /**
     * Duration is the only formatter with a default; the other three stay null until their setters
     * run, and a null formatter leaves that tile as an empty rounded rectangle.
     */
    private UnitFormatter<Integer> durationFormatter = DurationUnit.TIME;
    private UnitFormatter<Float> distanceFormatter;
    private UnitFormatter<Integer> stepsFormatter;

    private Rect mainBgRect = new Rect();

    /**
     * The JUST_ states are transient: setting one starts the animation, and its end listener
     * replaces it with STARTED or STOPPED_STATE.
     */
    public enum ViewState {
        JUST_STARTED_STATE,
        STARTED,
        JUST_STOPPED_STATE,
        STOPPED_STATE
    }

    private int speedUnitsTextX;
    private int speedUnitsTextY;
    private int avSpeedUnitsTextX;
    private int avSpeedUnitsTextY;
    private int distUnitsTextX;
    private int distUnitsTextY;

    /**
     * Titles are static, so every instance shares the strings loaded by the most recent init.
     */
    private static final String GPS_TITLE = "GPS";
    private static String DURATION_TITLE;
    private static String STEPS_TITLE;
    private static String AV_SPEED_TITLE;
    private static String DISTANCE_TITLE;

    private int distRadius;
    private int avSpeedRadius;
    private int speedRadius;
    private int durRadius;
    private int gpsRadius;

    /**
     * The started layout turns the GPS meter by -90 degrees around its centre; the same angle
     * flattens the bar staircase in drawGps.
     */
    private int gpsFromAngle;
    private int gpsToAngle;
    private int gpsFromAlpha;
    private int gpsToAlpha;

    private int gpsAngle;
    private int gpsAlpha;

    private int gpsX1;
    private int gpsY1;
    private int gpsX2;
    private int gpsY2;

    /**
     * One animator per view, created empty in init; each transition replaces its values and
     * listeners before starting it.
     */
    private ValueAnimator animation = null;

    // Property names for the animator
    private final String speedX1Property = "speedX1Property";
    /**
     * Each name must appear both in a PropertyValuesHolder passed to setValues and in the update
     * listener's getAnimatedValue call; a name missing from setValues makes that lookup return
     * null and the int cast fail.
     */
    private final String speedY1Property = "speedY1Property";
    private final String speedX2Property = "speedX2Property";
    private final String speedY2Property = "speedY2Property";
	private final String speedRadiusProperty = "speedRadiusProperty";
    private final String speedUnitsTextXProperty = "speedUnitsTextXProperty";
    private final String speedUnitsTextYProperty = "speedUnitsTextYProperty";

    /**
     * Animated under the steps tile's name, but paintBitmap applies this alpha to every icon, so
     * all four icons fade in together, from 0 to 255, on start.
     */
    private final String speedIconAlphaProperty = "speedIconAlphaProperty";
    private int speedIconFromAlpha;
    private int speedIconToAlpha;
    private int speedIconAlpha;

    private final String durX1Property = "durX1Property";
    private final String durY1Property = "durY1Property";
    private final String durX2Property = "durX2Property";
    private final String durY2Property = "durY2Property";
    private final String durRadiusProperty = "durRadiusProperty";

    private final String distX1Property = "distX1Property";
    private final String distY1Property = "distY1Property";
    private final String distX2Property = "distX2Property";
    private final String distY2Property = "distY2Property";
    private final String distRadiusProperty = "distRadiusProperty";
    private final String distUnitsTextXProperty = "distUnitsTextXProperty";
    private final String distUnitsTextYProperty = "distUnitsTextYProperty";

    private final String avSpeedX1Property = "avSpeedX1Property";
    private final String avSpeedY1Property = "avSpeedY1Property";
    private final String avSpeedX2Property = "avSpeedX2Property";
    private final String avSpeedY2Property = "avSpeedY2Property";
    private final String avSpeedRadiusProperty = "avSpeedRadiusProperty";
    private final String avSpeedUnitsTextXProperty = "avSpeedUnitsTextXProperty";
    private final String avSpeedUnitsTextYProperty = "avSpeedUnitsTextYProperty";

    private final String gpsX1Property = "gpsX1Property";
    private final String gpsY1Property = "gpsY1Property";
    private final String gpsX2Property = "gpsX2Property";
    private final String gpsY2Property = "gpsY2Property";
    private final String gpsRadiusProperty = "gpsRadiusProperty";
    private final String gpsAngleProperty = "gpsAngleProperty";
    private final String gpsAlphaProperty = "gpsAlphaProperty";

    /**
     * Extra height added to the measured height: 0 when stopped and allMargins when started,
     * animated between the two.
     */
    private int increasedHeight;
    private int allMargins;
    private final String increasedHeightProperty = "increasedHeightProperty";

    /**
     * Raw values shown in the tiles; each is formatted at draw time by its formatter.
     */
    private float distanceValue;
    private int durationValue;
    private float speedValue;
    private int stepsValue;

    /**
     * Builds one holder per animated field and runs the shared animator. With reverse true every
     * holder goes From to To (stopped to started), with false To to From; increasedHeight goes
     * from 0 to allMargins, or back, in the same way.
     */
    private void applyJustStartedParams(boolean reverse) {
        PropertyValuesHolder speedX1 = PropertyValuesHolder.ofInt(
                speedX1Property, select(speedFromX1, speedToX1, reverse),
                select(speedToX1, speedFromX1, reverse));

        PropertyValuesHolder speedY1 = PropertyValuesHolder.ofInt(
                speedY1Property, select(speedFromY1, speedToY1, reverse),
                select(speedToY1, speedFromY1, reverse));

        PropertyValuesHolder speedX2 = PropertyValuesHolder.ofInt(
                speedX2Property, select(speedFromX2, speedToX2, reverse),
                select(speedToX2, speedFromX2, reverse));

        PropertyValuesHolder speedY2 = PropertyValuesHolder.ofInt(
                speedY2Property, select(speedFromY2, speedToY2, reverse),
                select(speedToY2, speedFromY2, reverse));

        PropertyValuesHolder speedRadius = PropertyValuesHolder.ofInt(
                speedRadiusProperty, select(speedFromRadius, speedToRadius, reverse),
                select(speedToRadius, speedFromRadius, reverse));

	    PropertyValuesHolder speedUnitsTextX = PropertyValuesHolder.ofInt(
                speedUnitsTextXProperty, select(speedUnitsFromTextX, speedUnitsToTextX, reverse),
                select(speedUnitsToTextX, speedUnitsFromTextX, reverse));

        PropertyValuesHolder speedUnitsTextY = PropertyValuesHolder.ofInt(
                speedUnitsTextYProperty, select(speedUnitsFromTextY, speedUnitsToTextY, reverse),
                select(speedUnitsToTextY, speedUnitsFromTextY, reverse));

        PropertyValuesHolder speedIconAlpha = PropertyValuesHolder.ofInt(
                speedIconAlphaProperty, select(speedIconFromAlpha, speedIconToAlpha, reverse),
                select(speedIconToAlpha, speedIconFromAlpha, reverse));

        PropertyValuesHolder durX1 = PropertyValuesHolder.ofInt(
                durX1Property, select(durFromX1, durToX1, reverse),
                select(durToX1, durFromX1, reverse));

        PropertyValuesHolder durY1 = PropertyValuesHolder.ofInt(
                durY1Property, select(durFromY1, durToY1, reverse),
                select(durToY1, durFromY1, reverse));

        PropertyValuesHolder durX2 = PropertyValuesHolder.ofInt(
                durX2Property, select(durFromX2, durToX2, reverse),
                select(durToX2, durFromX2, reverse));

        PropertyValuesHolder durY2 = PropertyValuesHolder.ofInt(
                durY2Property, select(durFromY2, durToY2, reverse),
                select(durToY2, durFromY2, reverse));

        PropertyValuesHolder durRadius = PropertyValuesHolder.ofInt(
                durRadiusProperty, select(durFromRadius, durToRadius, reverse),
                select(durToRadius, durFromRadius, reverse));

        PropertyValuesHolder distX1 = PropertyValuesHolder.ofInt(
                distX1Property, select(distFromX1, distToX1, reverse),
                select(distToX1, distFromX1, reverse));

        PropertyValuesHolder distY1 = PropertyValuesHolder.ofInt(
                distY1Property, select(distFromY1, distToY1, reverse),
                select(distToY1, distFromY1, reverse));

        PropertyValuesHolder distX2 = PropertyValuesHolder.ofInt(
                distX2Property, select(distFromX2, distToX2, reverse),
                select(distToX2, distFromX2, reverse));

        PropertyValuesHolder distY2 = PropertyValuesHolder.ofInt(
                distY2Property, select(distFromY2, distToY2, reverse),
                select(distToY2, distFromY2, reverse));

        PropertyValuesHolder distRadius = PropertyValuesHolder.ofInt(
                distRadiusProperty, select(distFromRadius, distToRadius, reverse),
                select(distToRadius, distFromRadius, reverse));

        PropertyValuesHolder distUnitsTextX = PropertyValuesHolder.ofInt(
                distUnitsTextXProperty, select(distUnitsFromTextX, distUnitsToTextX, reverse),
                select(distUnitsToTextX, distUnitsFromTextX, reverse));

        PropertyValuesHolder distUnitsTextY = PropertyValuesHolder.ofInt(
                distUnitsTextYProperty, select(distUnitsFromTextY, distUnitsToTextY, reverse),
                select(distUnitsToTextY, distUnitsFromTextY, reverse));

        PropertyValuesHolder avSpeedX1 = PropertyValuesHolder.ofInt(
                avSpeedX1Property, select(avSpeedFromX1, avSpeedToX1, reverse),
                select(avSpeedToX1, avSpeedFromX1, reverse));

        PropertyValuesHolder avSpeedY1 = PropertyValuesHolder.ofInt(
                avSpeedY1Property, select(avSpeedFromY1, avSpeedToY1, reverse),
                select(avSpeedToY1, avSpeedFromY1, reverse));

        PropertyValuesHolder avSpeedX2 = PropertyValuesHolder.ofInt(
                avSpeedX2Property, select(avSpeedFromX2, avSpeedToX2, reverse),
                select(avSpeedToX2, avSpeedFromX2, reverse));

        PropertyValuesHolder avSpeedY2 = PropertyValuesHolder.ofInt(
                avSpeedY2Property, select(avSpeedFromY2, avSpeedToY2, reverse),
                select(avSpeedToY2, avSpeedFromY2, reverse));

        PropertyValuesHolder avSpeedRadius = PropertyValuesHolder.ofInt(
                avSpeedRadiusProperty, select(avSpeedFromRadius, avSpeedToRadius, reverse),
                select(avSpeedToRadius, avSpeedFromRadius, reverse));

        PropertyValuesHolder avSpeedUnitsTextX = PropertyValuesHolder.ofInt(
                avSpeedUnitsTextXProperty, select(avSpeedUnitsFromTextX, avSpeedUnitsToTextX, reverse),
                select(avSpeedUnitsToTextX, avSpeedUnitsFromTextX, reverse));

        PropertyValuesHolder avSpeedUnitsTextY = PropertyValuesHolder.ofInt(
                avSpeedUnitsTextYProperty, select(avSpeedUnitsFromTextY, avSpeedUnitsToTextY, reverse),
                select(avSpeedUnitsToTextY, avSpeedUnitsFromTextY, reverse));

        PropertyValuesHolder gpsX1 = PropertyValuesHolder.ofInt(
                gpsX1Property, select(gpsFromX1, gpsToX1, reverse),
                select(gpsToX1, gpsFromX1, reverse));

        PropertyValuesHolder gpsY1 = PropertyValuesHolder.ofInt(
                gpsY1Property, select(gpsFromY1, gpsToY1, reverse),
                select(gpsToY1, gpsFromY1, reverse));

        PropertyValuesHolder gpsX2 = PropertyValuesHolder.ofInt(
                gpsX2Property, select(gpsFromX2, gpsToX2, reverse),
                select(gpsToX2, gpsFromX2, reverse));

        PropertyValuesHolder gpsY2 = PropertyValuesHolder.ofInt(
                gpsY2Property, select(gpsFromY2, gpsToY2, reverse),
                select(gpsToY2, gpsFromY2, reverse));

        PropertyValuesHolder gpsRadius = PropertyValuesHolder.ofInt(
                gpsRadiusProperty, select(gpsFromRadius, gpsToRadius, reverse),
                select(gpsToRadius, gpsFromRadius, reverse));

        PropertyValuesHolder gpsAngle = PropertyValuesHolder.ofInt(
                gpsAngleProperty, select(gpsFromAngle, gpsToAngle, reverse),
                select(gpsToAngle, gpsFromAngle, reverse));

        PropertyValuesHolder gpsAlpha = PropertyValuesHolder.ofInt(
                gpsAlphaProperty, select(gpsFromAlpha, gpsToAlpha, reverse),
                select(gpsToAlpha, gpsFromAlpha, reverse));

        PropertyValuesHolder increasedHeight = PropertyValuesHolder.ofInt(
                increasedHeightProperty, select(0, allMargins, reverse),
                select(allMargins, 0, reverse));

        // setValues replaces any holders left from a previous run, so only this transition's
        // values are animated.
        animation.setValues(speedX1, speedY1, speedX2, speedY2, speedRadius,
                speedUnitsTextX, speedUnitsTextY, speedIconAlpha,
                durX1, durY1, durX2, durY2, durRadius,
                distX1, distY1, distX2, distY2, distRadius,
                distUnitsTextX, distUnitsTextY,
                avSpeedX1, avSpeedY1, avSpeedX2, avSpeedY2,
                avSpeedRadius, avSpeedUnitsTextX, avSpeedUnitsTextY,
                gpsX1, gpsY1, gpsX2, gpsY2, gpsRadius, gpsAngle,
                gpsAlpha, increasedHeight);

        // The shared animator keeps only this run's listeners, so they do not pile up per toggle.
        animation.removeAllUpdateListeners();
        animation.removeAllListeners();
        // Copies every interpolated value into the fields that onDraw and onMeasure read.
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                InfoViewerComponent.this.speedX1 = (int) animation.getAnimatedValue(speedX1Property);
                InfoViewerComponent.this.speedY1 = (int) animation.getAnimatedValue(speedY1Property);
                InfoViewerComponent.this.speedX2 = (int) animation.getAnimatedValue(speedX2Property);
                InfoViewerComponent.this.speedY2 = (int) animation.getAnimatedValue(speedY2Property);
                InfoViewerComponent.this.speedRadius = (int) animation.getAnimatedValue(speedRadiusProperty);
	            InfoViewerComponent.this.speedUnitsTextX = (int) animation.getAnimatedValue(speedUnitsTextXProperty);
                InfoViewerComponent.this.speedUnitsTextY = (int) animation.getAnimatedValue(speedUnitsTextYProperty);
                InfoViewerComponent.this.speedIconAlpha = (int) animation.getAnimatedValue(speedIconAlphaProperty);

                InfoViewerComponent.this.durX1 = (int) animation.getAnimatedValue(durX1Property);
                InfoViewerComponent.this.durY1 = (int) animation.getAnimatedValue(durY1Property);
                InfoViewerComponent.this.durX2 = (int) animation.getAnimatedValue(durX2Property);
                InfoViewerComponent.this.durY2 = (int) animation.getAnimatedValue(durY2Property);
                InfoViewerComponent.this.durRadius = (int) animation.getAnimatedValue(durRadiusProperty);

                InfoViewerComponent.this.distX1 = (int) animation.getAnimatedValue(distX1Property);
                InfoViewerComponent.this.distY1 = (int) animation.getAnimatedValue(distY1Property);
                InfoViewerComponent.this.distX2 = (int) animation.getAnimatedValue(distX2Property);
                InfoViewerComponent.this.distY2 = (int) animation.getAnimatedValue(distY2Property);
                InfoViewerComponent.this.distRadius = (int) animation.getAnimatedValue(distRadiusProperty);

                InfoViewerComponent.this.distUnitsTextX = (int) animation.getAnimatedValue(distUnitsTextXProperty);
                InfoViewerComponent.this.distUnitsTextY = (int) animation.getAnimatedValue(distUnitsTextYProperty);

                InfoViewerComponent.this.avSpeedX1 = (int) animation.getAnimatedValue(avSpeedX1Property);
                InfoViewerComponent.this.avSpeedY1 = (int) animation.getAnimatedValue(avSpeedY1Property);
                InfoViewerComponent.this.avSpeedX2 = (int) animation.getAnimatedValue(avSpeedX2Property);
                InfoViewerComponent.this.avSpeedY2 = (int) animation.getAnimatedValue(avSpeedY2Property);
                InfoViewerComponent.this.avSpeedRadius = (int) animation.getAnimatedValue(avSpeedRadiusProperty);

                InfoViewerComponent.this.avSpeedUnitsTextX = (int) animation.getAnimatedValue(avSpeedUnitsTextXProperty);
                InfoViewerComponent.this.avSpeedUnitsTextY = (int) animation.getAnimatedValue(avSpeedUnitsTextYProperty);

                InfoViewerComponent.this.gpsX1 = (int) animation.getAnimatedValue(gpsX1Property);
                InfoViewerComponent.this.gpsY1 = (int) animation.getAnimatedValue(gpsY1Property);
                InfoViewerComponent.this.gpsX2 = (int) animation.getAnimatedValue(gpsX2Property);
                InfoViewerComponent.this.gpsY2 = (int) animation.getAnimatedValue(gpsY2Property);
                InfoViewerComponent.this.gpsRadius = (int) animation.getAnimatedValue(gpsRadiusProperty);

                InfoViewerComponent.this.gpsAngle = (int) animation.getAnimatedValue(gpsAngleProperty);
                InfoViewerComponent.this.gpsAlpha = (int) animation.getAnimatedValue(gpsAlphaProperty);

                InfoViewerComponent.this.increasedHeight = (int) animation.getAnimatedValue(increasedHeightProperty);

                // Re-measures on each frame because the steps tile height and increasedHeight, and
                // so the view height, change as the animation runs.
                requestLayout();
            }
        });

        animation.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Dropping the cached icons makes paintBitmap rescale them from the current To
                // sizes on the next draw.
                speedBufferBitmap = null;
                avSpeedBufferBitmap = null;
                durationBufferBitmap = null;
                distanceBufferBitmap = null;
                // The started background shows from the first frame of the start animation, while
                // the stopped background comes back only at the end of the stop animation.
                if (state == ViewState.JUST_STARTED_STATE) {
                    mainBgPaint.setColor(getResources().getColor(R.color.mainBgColor_started));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                {
                    // Completes the transition; every draw method reads state, so titles reappear
                    // only once STOPPED_STATE is set here.
                    if (state == ViewState.JUST_STARTED_STATE) {
                        state = ViewState.STARTED;
                    } else if (state == ViewState.JUST_STOPPED_STATE) {
                        state = ViewState.STOPPED_STATE;
                        mainBgPaint.setColor(getResources().getColor(R.color.mainBgColor));
                    }
                }
                // Redraws once with the final state so the titles and background colour match it.
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animation.start();
    }

    /**
     * Snap methods: each copies one tile's To values into its current fields without animating,
     * for STARTED.
     */
    private void applyStartedStepsParams() {
        speedX1 = speedToX1;
        speedY1 = speedToY1;
        speedX2 = speedToX2;
        speedY2 = speedToY2;
        speedRadius = speedToRadius;
        speedUnitsTextX = speedUnitsToTextX;
        speedUnitsTextY = speedUnitsToTextY;
        speedIconAlpha = speedIconToAlpha;
    }

	private void applyStartedDurationParams() {
		durX1 = durToX1;
		durX2 = durToX2;
		durY1 = durToY1;
		durY2 = durToY2;
		durRadius = durToRadius;
	}

    /**
     * Snaps the avSpeed tile, which drawSpeed draws, to its started layout.
     */
    private void applyStartedSpeedParams() {
        avSpeedX1 = avSpeedToX1;
        avSpeedY1 = avSpeedToY1;
        avSpeedX2 = avSpeedToX2;
        avSpeedY2 = avSpeedToY2;
        avSpeedRadius = avSpeedToRadius;
        avSpeedUnitsTextX = avSpeedUnitsToTextX;
        avSpeedUnitsTextY = avSpeedUnitsToTextY;
    }

    private void applyStartedDistanceParams() {
        distX1 = distToX1;
        distX2 = distToX2;
        distY1 = distToY1;
        distY2 = distToY2;
        distRadius = distToRadius;
        distUnitsTextX = distUnitsToTextX;
        distUnitsTextY = distUnitsToTextY;
    }

    private void applyStartedGpsParams() {
        gpsX1 = gpsToX1;
        gpsX2 = gpsToX2;
        gpsY1 = gpsToY1;
        gpsY2 = gpsToY2;
        gpsRadius = gpsToRadius;
        gpsAngle = gpsToAngle;
        gpsAlpha = gpsToAlpha;
    }

    /**
     * Snap methods for STOPPED_STATE: each copies one tile's From values into its current fields.
     */
    private void applyStoppedStepsParams() {
        speedX1 = speedFromX1;
        speedY1 = speedFromY1;
        speedX2 = speedFromX2;
        speedY2 = speedFromY2;
        speedRadius = speedFromRadius;
        speedUnitsTextX = speedUnitsFromTextX;
        speedUnitsTextY = speedUnitsFromTextY;
        speedIconAlpha = speedIconFromAlpha;
    }

	private void applyStoppedDurationParams() {
		durX1 = durFromX1;
		durX2 = durFromX2;
		durY1 = durFromY1;
		durY2 = durFromY2;
		durRadius = durFromRadius;
	}

    private void applyStoppedSpeedParams() {
	    avSpeedX1 = avSpeedFromX1;
	    avSpeedY1 = avSpeedFromY1;
	    avSpeedX2 = avSpeedFromX2;
	    avSpeedY2 = avSpeedFromY2;
        avSpeedRadius = avSpeedFromRadius;
	    avSpeedUnitsTextX = avSpeedUnitsFromTextX;
	    avSpeedUnitsTextY = avSpeedUnitsFromTextY;
    }

    private void applyStoppedDistanceParams() {
        distX1 = distFromX1;
        distX2 = distFromX2;
        distY1 = distFromY1;
        distY2 = distFromY2;
        distRadius = distFromRadius;
        distUnitsTextX = distUnitsFromTextX;
        distUnitsTextY = distUnitsFromTextY;
    }

    private void applyStoppedGpsParams() {
        gpsX1 = gpsFromX1;
        gpsX2 = gpsFromX2;
        gpsY1 = gpsFromY1;
        gpsY2 = gpsFromY2;
        gpsRadius = gpsFromRadius;
        gpsAngle = gpsFromAngle;
        gpsAlpha = gpsFromAlpha;
    }

    /**
     * Recomputes both layouts from the current itemWidth and itemHeight, then applies the state:
     * JUST_STARTED_STATE animates stopped to started, JUST_STOPPED_STATE the reverse, the steady
     * states snap, and a null state only computes the targets.
     */
    private void calculateAndUpdateInitialParams(ViewState newState) {
        calculateAllStateParameters();

        if (newState == ViewState.JUST_STARTED_STATE) {
            applyJustStartedParams(true);
        } else if (newState == ViewState.JUST_STOPPED_STATE) {
            applyJustStartedParams(false);
        } else if (newState == ViewState.STARTED) {
            applyStartedStepsParams();
            applyStartedSpeedParams();
            applyStartedDurationParams();
            applyStartedDistanceParams();
            applyStartedGpsParams();
        } else if (newState == ViewState.STOPPED_STATE) {
            applyStoppedStepsParams();
            applyStoppedSpeedParams();
	        applyStoppedDurationParams();
            applyStoppedDistanceParams();
            applyStoppedGpsParams();
        }
    }

    /**
     * Returns fromValue when reverse is true, otherwise toValue. With speedFromX1 = 0 and
     * speedToX1 = 10, reverse true gives a start of 0 and an end of 10; false gives 10 then 0.
     */
    private int select(int fromValue, int toValue, boolean reverse) {
        return reverse ? fromValue : toValue;
    }

    /**
     * Paints the full-view background first, then the tiles in a fixed order; during an animation,
     * later tiles paint over earlier ones where their rectangles overlap.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        mainBgRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRect(mainBgRect, mainBgPaint);

        drawSteps(canvas);
        drawDuration(canvas);
        drawSpeed(canvas);
        drawDistance(canvas);
        drawGps(canvas);
    }

    /**
     * itemWidth is taken here from the width spec, so the calculate*Parameters methods see 0 until
     * the first measure; the layout targets are computed again whenever it changes. Height example
     * for itemHeight 110: stopped gives (110 - 0) * 2 + 0 = 220. Started gives (55 - 10) * 2 + 30
     * = 120.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // Targets are recalculated only when the column width changes, since every x target comes
        // from itemWidth; with a JUST_ state this restarts the transition animation.
        if (itemWidth != width / 3) {
            itemWidth = width / 3;
            calculateAndUpdateInitialParams(state);
        }

        // The height follows the current steps tile height, so animating speedY1 and speedY2 also
        // animates the view height.
        setMeasuredDimension(width, (speedY2 - speedY1) * 2 + increasedHeight);
    }

    /**
     * Draws the rounded GPS tile, then either a row of coloured signal bars rotated by gpsAngle
     * about the tile centre or a red cross when gpsValue is 0 or less.
     */
    private void drawGps(Canvas canvas) {
        gpsRect.set(gpsX1, gpsY1, gpsX2, gpsY2);
        canvas.drawRoundRect(gpsRect, gpsRadius, gpsRadius, bgPaint);

        if (state == ViewState.STOPPED_STATE) {
            titleTextPaint.getTextBounds(GPS_TITLE, 0, GPS_TITLE.length(), titleTextSize);
            canvas.drawText(GPS_TITLE, gpsX1 + (gpsX2 - gpsX1) / 2 - titleTextSize.width() / 2,
                    gpsY1 + titleTextSize.height() * 2, titleTextPaint);
        }

        int midX = gpsX1 + (gpsX2 - gpsX1) / 2;

        int midY = gpsY1 + (gpsY2 - gpsY1) / 2;

        if (gpsValue > 0) {
            int valueHeight = VALUE_SIZE / 2;
            // Starts left of centre by about half the run of bars. Example: VALUE_SIZE 12 and
            // VALUE_GAP_SIZE 5 give valueHeight 6; with gpsValue 3, curX = midX - 18 - 2 = midX -
            // 20, and each bar advances 12 + 2 = 14 px.
            int curX = midX - (valueHeight * gpsValue) - VALUE_GAP_SIZE / 2;

            canvas.save();
            canvas.rotate(gpsAngle, midX, midY);
            for (int i = 0; i < gpsValue; i++) {
                // maxScale is 1 at angle 0 and 0 at -90. Bar i has half-height valueHeight *
                // ((int) (maxScale * i) + 1): stopped, bars grow 6, 12, 18 px; at -90 all are 6
                // px; at -45, maxScale 0.5 gives 6, 6, 12.
                float maxScale = (gpsAngle + 90) / 90f;

                Log.d("VALUES", "" + maxScale);
                valueRect.set(curX, midY - valueHeight * (((int) (maxScale * i)) + 1),
                        curX + VALUE_SIZE, midY + valueHeight * (((int) (maxScale * i)) + 1));
                gpsValuePaint.setColor(getResources().getColor(colors[i]));
                canvas.drawRect(valueRect, gpsValuePaint);
                // Advances by one bar width plus half the gap.
                curX += VALUE_SIZE + VALUE_GAP_SIZE / 2;
            }
            canvas.restore();
        } else {
            // No signal: draw a cross
            canvas.drawLine(midX - dpToPx(8), midY - dpToPx(8), midX + dpToPx(8), midY + dpToPx(8), crossPaint);
            canvas.drawLine(midX + dpToPx(8), midY - dpToPx(8), midX - dpToPx(8), midY + dpToPx(8), crossPaint);
        }
    }

    /**
     * Draws the steps tile from the speed* coordinates: the background always, then, when
     * stepsFormatter is set, the title (stopped only), the centred value, the units label and the
     * icon.
     */
    private void drawSteps(Canvas canvas) {
        int height = (speedY2 - speedY1);
        // Always 0 as computed, so the value's baseline works out to y1 + height / 2 + text height
        // / 2, centring the text vertically in the tile.
        int margin = (speedY2 - speedY1) - height;

        speedRect.set(speedX1, speedY1, speedX2, speedY2);
        canvas.drawRoundRect(speedRect, speedRadius, speedRadius, bgPaint);

        if (stepsFormatter == null) {
            return;
        }

        String stepsTextValue = stepsFormatter.format(stepsValue);

        //Calculation of value size on the fly
        if (state == ViewState.STOPPED_STATE) {
            titleTextPaint.getTextBounds(STEPS_TITLE, 0, STEPS_TITLE.length(), titleTextSize);
            canvas.drawText(STEPS_TITLE, (speedX2 - speedX1) / 2 - titleTextSize.width() / 2, titleTextSize.height() * 2, titleTextPaint);
        }

        valueTextPaint.getTextBounds(stepsTextValue, 0, stepsTextValue.length(), valueTextSize);

        // Centred horizontally as x1 + tile width / 2 - text width / 2.
        canvas.drawText(stepsTextValue, speedX1 + (speedX2 - speedX1) / 2 - valueTextSize.width() / 2, speedY1 + (margin + height) / 2 + valueTextSize.height() / 2, valueTextPaint);
        // The units label follows the animated speedUnitsText position, raised by
        // title_height_units_fix.
        canvas.drawText(stepsFormatter.getLabel(getContext()), speedUnitsTextX, speedUnitsTextY - title_height_units_fix, titleTextPaint);

        // The returned buffer is kept, so the icon is scaled once and reused until an animation
        // start clears it.
        speedBufferBitmap = paintBitmap(canvas, height, speedX1, speedY1, speedToY1, speedToY2, stepsIconBitmap, speedBufferBitmap);
    }

    /**
     * Same pattern as drawSteps for the duration tile, with the icon sized from the started
     * duration height.
     */
    private void drawDuration(Canvas canvas) {
        int height = (durY2 - durY1);
        int margin = (durY2 - durY1) - height;

        durRect.set(durX1, durY1, durX2, durY2);
        canvas.drawRoundRect(durRect, durRadius, durRadius, bgPaint);

        if (durationFormatter == null) {
            return;
        }
        // durationFormatter starts as DurationUnit.TIME, and no units label is drawn for this tile.
        String durationTextValue = durationFormatter.format(durationValue);

        if (state == ViewState.STOPPED_STATE) {
            titleTextPaint.getTextBounds(DURATION_TITLE, 0, DURATION_TITLE.length(), titleTextSize);
            canvas.drawText(DURATION_TITLE, durX1 + (durX2 - durX1) / 2 - titleTextSize.width() / 2, titleTextSize.height() * 2, titleTextPaint);
        }

        valueTextPaint.getTextBounds(durationTextValue, 0, durationTextValue.length(), valueTextSize);
        canvas.drawText(durationTextValue, durX1 + (durX2 - durX1) / 2 - valueTextSize.width() / 2, durY1 + (margin + height) / 2 + valueTextSize.height() / 2, valueTextPaint);

        durationBufferBitmap = paintBitmap(canvas, height, durX1, durY1, durToY1, durToY2, durationIconBitmap, durationBufferBitmap);
    }

    /**
     * Draws a square icon sized from the tile's started height. Example: yToStart 10 and yToEnd 55
     * give 45, then 45 - 22 = 23 px and halfSize 11; the icon sits 11 px in from x1 and is centred
     * on y1 + height / 2. An existing buffer is reused as it is, so the size changes only after
     * the buffer is cleared.
     */
    private Bitmap paintBitmap(Canvas canvas, int height, int x1, int y1, int yToStart, int yToEnd, Bitmap bitmap, Bitmap buffer) {

        int iconSize = (yToEnd - yToStart);
        iconSize = iconSize - (iconSize / 2);
        int halfSize = iconSize / 2;

        int x = x1 + halfSize;
        int y = y1 + height / 2 - halfSize;

        if (buffer == null) {
            buffer = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, true);
        }

        iconPaint.setAlpha(speedIconAlpha);
        canvas.drawBitmap(buffer, x, y, iconPaint);

        return buffer;
    }

    /**
     * Distance tile, drawn the same way, reading distanceValue through distanceFormatter.
     */
    private void drawDistance(Canvas canvas) {
        int height = (distY2 - distY1);
        int margin = (distY2 - distY1) - height;

        distRect.set(distX1, distY1, distX2, distY2);
        canvas.drawRoundRect(distRect, distRadius, distRadius, bgPaint);

        if (distanceFormatter == null) {
            return;
        }
        String distanceTextValue = distanceFormatter.format(distanceValue);

        if (state == ViewState.STOPPED_STATE) {
            titleTextPaint.getTextBounds(DISTANCE_TITLE, 0, DISTANCE_TITLE.length(), titleTextSize);
            canvas.drawText(DISTANCE_TITLE, distX1 + (distX2 - distX1) / 2 - titleTextSize.width() / 2, distY1 + titleTextSize.height() * 2 - title_height_fix, titleTextPaint);
        }

        valueTextPaint.getTextBounds(distanceTextValue, 0, distanceTextValue.length(), valueTextSize);
        canvas.drawText(distanceTextValue, distX1 + (distX2 - distX1) / 2 - valueTextSize.width() / 2, distY1 + (margin + height) / 2 + valueTextSize.height() / 2, valueTextPaint);
        canvas.drawText(distanceFormatter.getLabel(getContext()), distUnitsTextX, avSpeedUnitsTextY, titleTextPaint);

        distanceBufferBitmap = paintBitmap(canvas, height, distX1, distY1, distToY1, distToY2, distanceIconBitmap, distanceBufferBitmap);
    }

    /**
     * Draws the avSpeed tile, with speedValue formatted by avSpeedFormatter and the speed icon.
     */
    private void drawSpeed(Canvas canvas) {
        int height = (avSpeedY2 - avSpeedY1);
        int margin = (avSpeedY2 - avSpeedY1) - height;

        avSpeedRect.set(avSpeedX1, avSpeedY1, avSpeedX2, avSpeedY2);
        canvas.drawRoundRect(avSpeedRect, avSpeedRadius, avSpeedRadius, bgPaint);

        if (avSpeedFormatter == null) {
            return;
        }
        String avSpeedTextValue = avSpeedFormatter.format(speedValue);

        if (state == ViewState.STOPPED_STATE) {
            titleTextPaint.getTextBounds(AV_SPEED_TITLE, 0, AV_SPEED_TITLE.length(), titleTextSize);
            canvas.drawText(AV_SPEED_TITLE, avSpeedX1 + (avSpeedX2 - avSpeedX1) / 2 - titleTextSize.width() / 2, distY1 + titleTextSize.height() * 2 - title_height_fix, titleTextPaint);
        }

        valueTextPaint.getTextBounds(avSpeedTextValue, 0, avSpeedTextValue.length(), valueTextSize);
        canvas.drawText(avSpeedTextValue, avSpeedX1 + (avSpeedX2 - avSpeedX1) / 2 - valueTextSize.width() / 2, avSpeedY1 + (margin + height) / 2 + valueTextSize.height() / 2, valueTextPaint);
        canvas.drawText(avSpeedFormatter.getLabel(getContext()), avSpeedUnitsTextX, avSpeedUnitsTextY, titleTextPaint);

        avSpeedBufferBitmap = paintBitmap(canvas, height, avSpeedX1, avSpeedY1, avSpeedToY1, avSpeedToY2, speedIconBitmap, avSpeedBufferBitmap);
    }

    /**
     * Loads resources, colours, paints and icons once per instance and prepares the empty 300 ms
     * linear animator. state stays null until setViewState, so the current tile fields stay 0 and
     * onMeasure reports a height of 0 until then.
     */
    private void init(Context context, AttributeSet attrs) {
        settings = new StaticInfoItemSettings(context, attrs);

        this.title_height_fix = (int) getResources().getDimension(R.dimen.info_viewer_component_height_fix);
        this.title_height_units_fix = (int) getResources().getDimension(R.dimen.info_viewer_component_height_units_fix);

        DURATION_TITLE = context.getString(R.string.duration);
        STEPS_TITLE = context.getString(R.string.steps);
        AV_SPEED_TITLE = context.getString(R.string.speed);
        DISTANCE_TITLE = context.getString(R.string.distance);

        // itemHeight is half the configured component height, one row of the stopped two-row grid.
        height = (int) getResources().getDimension(R.dimen.info_viewer_component);
        itemHeight = height / 2;

        speedRect = new RectF();
        avSpeedRect = new RectF();

        durRect = new RectF();
        distRect = new RectF();

        gpsRect = new RectF();

        // Starts with the stopped colour; setViewState and the animator listeners switch it.
        mainBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainBgPaint.setColor(getResources().getColor(R.color.mainBgColor));

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(settings.getBackgroundColor());

        gpsValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        crossPaint.setColor(getResources().getColor(R.color.app_red));
        // A 7 px stroke for the cross drawn when there is no GPS signal.
        crossPaint.setStrokeWidth(7f);

        iconPaint = new Paint();

        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setTextSize(getResources().getDimension(R.dimen.info_viewer_component_value_text_size));
        valueTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        valueTextPaint.setColor(settings.getTextColor());

        titleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        titleTextPaint.setTextSize(getResources().getDimension(R.dimen.info_viewer_component_title_text_size));

        titleTextPaint.setColor(settings.getTextColor());

        stepsIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.steps);
        speedIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.speed);
        durationIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.stopwatch);
        distanceIconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.distance);

        // Bar width and gap in pixels, through dpToPx.
        VALUE_SIZE = dpToPx(6);
        VALUE_GAP_SIZE = dpToPx(2.5f);

        // Created without values; applyJustStartedParams supplies them with setValues before each
        // start.
        animation = ValueAnimator.ofInt();
        animation.setDuration(300);
        animation.setInterpolator(new LinearInterpolator());
    }

    /**
     * Converts dp to px with the horizontal physical dpi over the 160 dpi baseline, rounded.
     * Example: an xdpi of 320 turns 6 dp into 12 px and 2.5 dp into 5 px.
     */
    private int dpToPx(float dp) {
        DisplayMetrics displaymetrics = getContext().getResources().getDisplayMetrics();
        int px = Math.round(dp * (displaymetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
        return px;
    }

    public String getDistanceUnits() {
        return distanceUnits;
    }

    public void setDistanceUnits(String distanceUnits) {
        this.distanceUnits = distanceUnits;
        invalidate();
    }

    public float getDistanceValue() {
        return distanceValue;
    }

    /**
     * Value setters only store the value and invalidate; the text is formatted at draw time.
     */
    public void setDistanceValue(float distanceValue) {
        this.distanceValue = distanceValue;
        invalidate();
    }

    public float getSpeedValue() {
        return speedValue;
    }

    public void setSpeedUnits(String speedUnits) {
        this.speedUnits = speedUnits;
        invalidate();
    }

    public String getSpeedUnits() {
        return speedUnits;
    }

    public void setSpeedValue(float speedValue) {
        this.speedValue = speedValue;
        invalidate();
    }

    public void setDurationValue(int durationValue) {
        this.durationValue = durationValue;
        invalidate();
    }

    public int getDurationValue() {
        return durationValue;
    }

    public void setStepsValue(int stepsValue) {
        this.stepsValue = stepsValue;
        invalidate();
    }

    public int getStepsValue() {
        return stepsValue;
    }

    public int getGpsValue() {
        return gpsValue;
    }

    public void setGpsValue(int gpsValue) {
        this.gpsValue = gpsValue;
    }

    public InfoViewerComponent(Context context) {
        super(context);

        init(context, null);
    }

    public InfoViewerComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    /**
     * Null until setViewState; the draw methods compare it with STOPPED_STATE, so titles stay
     * hidden while it is null.
     */
    private ViewState state;

    /**
     * STARTED and STOPPED_STATE are applied without animation, so their background and
     * increasedHeight are set directly here.
     */
    public void setViewState(ViewState state) {
        this.state = state;
        if (state == ViewState.STARTED) {
            mainBgPaint.setColor(getResources().getColor(R.color.mainBgColor_started));
            increasedHeight = allMargins;
        } else if (state == ViewState.STOPPED_STATE) {
            mainBgPaint.setColor(getResources().getColor(R.color.mainBgColor));
            increasedHeight = 0;
        }
        // For JUST_STARTED_STATE or JUST_STOPPED_STATE this starts the animation, which sets the
        // background and increasedHeight through its holders and listeners.
        calculateAndUpdateInitialParams(state);
        // Re-measures, since the steady states change the tile height and increasedHeight at once.
        requestLayout();
    }

    /**
     * A new formatter changes its label width, which moves the units label targets, so both
     * layouts are recomputed; with a JUST_ state this restarts the animation.
     */
    public void setStepsFormatter(UnitFormatter<Integer> stepsFormatter) {
        this.stepsFormatter = stepsFormatter;
        calculateAndUpdateInitialParams(state);
        requestLayout();
    }

    public void setAvSpeedFormatter(UnitFormatter<Float> avSpeedFormatter) {
        this.avSpeedFormatter = avSpeedFormatter;
        calculateAndUpdateInitialParams(state);
        requestLayout();
    }

    public void setDistanceFormatter(UnitFormatter<Float> distanceFormatter) {
        this.distanceFormatter = distanceFormatter;
        calculateAndUpdateInitialParams(state);
        requestLayout();
    }

    /**
     * Steps tile: stopped, it fills the top-left cell; started, it is a band from itemHeight / 11
     * to itemHeight / 2 across 1.3 columns. Example: itemWidth 100 and itemHeight 110 give From
     * (0, 0, 100, 110) and To (10, 10, 130, 55).
     */
    private void calculateSpeedParameters() {
        speedFromX1 = 0;
        speedFromY1 = 0;
        speedFromX2 = itemWidth;
        speedFromY2 = itemHeight;

        // The left inset uses itemHeight / 11, the same as the top inset, so the started margins
        // are equal on both axes.
        speedToX1 = (int)(itemHeight / 11);
        speedToY1 = (int)(itemHeight / 11);
        speedToX2 = (int)(itemWidth * 1.3);
        speedToY2 = itemHeight / 2;

        speedFromRadius = 0;
        speedToRadius = 40;

        // Without a formatter, the label bounds stay as last measured, and they are empty before
        // any label has been measured.
        if (stepsFormatter != null) {
            titleTextPaint.getTextBounds(stepsFormatter.getLabel(getContext()), 0, stepsFormatter.getLabel(getContext()).length(), unitsTextSize);
        }

        speedUnitsFromTextX = itemWidth / 2 - unitsTextSize.width() / 2;
        speedUnitsFromTextY = itemHeight - (unitsTextSize.height() / 2);

        // Right-aligned with an inset equal to speedToX1, baseline centred vertically. Example: To
        // (10, 10, 130, 55) and a 20 x 10 label give x = 130 - 10 - 20 = 100 and y = 10 + 22 + 5 =
        // 37.
        speedUnitsToTextX = speedToX2 - speedToX1 - unitsTextSize.width();
        speedUnitsToTextY = speedToY1 + ((speedToY2 - speedToY1) / 2 + (unitsTextSize.height() / 2));

        // Icons are invisible in the stopped grid and fully opaque when started.
        speedIconFromAlpha = 0;
        speedIconToAlpha = 255;
    }

    /**
     * Bottom-left cell when stopped; the started band lies below the steps band. With itemHeight
     * 110: From y runs from 110 + 1 dp to 220, and To y from 55 + 10 = 65 to 110.
     */
    private void calculateAvSpeedParameters() {
        avSpeedFromX1 = 0;
        // The 1 dp offsets leave a thin gap between stopped cells, where mainBgPaint shows
        // through.
        avSpeedFromY1 = itemHeight + dpToPx(1);
        avSpeedFromX2 = itemWidth;
        avSpeedFromY2 = itemHeight * 2;

        avSpeedToX1 = itemHeight / 11;
        avSpeedToY1 = itemHeight / 2 + (itemHeight / 11);
        avSpeedToX2 = (int)(itemWidth * 1.3);
        avSpeedToY2 = itemHeight;

        avSpeedFromRadius = 0;
        avSpeedToRadius = 40;

        if (avSpeedFormatter != null) {
            titleTextPaint.getTextBounds(avSpeedFormatter.getLabel(getContext()), 0, avSpeedFormatter.getLabel(getContext()).length(), unitsTextSize);
        }

        avSpeedUnitsFromTextX = itemWidth / 2 - unitsTextSize.width() / 2;
        avSpeedUnitsFromTextY = itemHeight * 2 - unitsTextSize.height();

        avSpeedUnitsToTextX = avSpeedToX2 - avSpeedToX1 - unitsTextSize.width();
        avSpeedUnitsToTextY = avSpeedToY1 + ((avSpeedToY2 - avSpeedToY1) / 2 + (unitsTextSize.height() / 2));
    }

    /**
     * Middle bottom cell when stopped; started, it shares x from 1.4 to 2.75 columns with duration
     * and the lower band with avSpeed. With itemWidth 100, To x runs from 140 to 275.
     */
    private void calculateDistanceParameters() {
        distFromX1 = itemWidth + dpToPx(1);
        distFromY1 = itemHeight + dpToPx(1);
        distFromX2 = itemWidth * 2;
        distFromY2 = itemHeight * 2;

        distToX1 = (int)(itemWidth * 1.4);
        distToY1 = itemHeight / 2 + (itemHeight / 11);
        distToX2 = (int)(itemWidth * 2.75);
        distToY2 = itemHeight;

        distFromRadius = 0;
        distToRadius = 40;

        if (distanceFormatter != null) {
            titleTextPaint.getTextBounds(distanceFormatter.getLabel(getContext()), 0, distanceFormatter.getLabel(getContext()).length(), unitsTextSize);
        }

        distUnitsFromTextX = distFromX1 + itemWidth / 2 - unitsTextSize.width() / 2;
        distUnitsFromTextY = itemHeight * 2 - unitsTextSize.height();

        // The distToX1 terms cancel, leaving distToX2 minus the label width and height. Example:
        // distToX2 275 and a 20 x 10 label give 245.
        distUnitsToTextX = distToX2 + distToX1 - distToX1 - unitsTextSize.width() - unitsTextSize.height();
        distUnitsToTextY = distToY1 + ((distToY2 - distToY1) / 2 + (unitsTextSize.height() / 2));
    }

    /**
     * Duration spans the last two columns of the top row when stopped, from itemWidth + 1 dp to
     * itemWidth * 3, and sits in the upper band beside steps when started.
     */
    private void calculateDurationParameters() {
        durFromX1 = itemWidth + dpToPx(1);
        durFromY1 = 0;
        durFromX2 = itemWidth * 3;
        durFromY2 = itemHeight;

        durToX1 = (int)(itemWidth * 1.4);
        durToY1 = (int)(itemHeight / 11);
        durToX2 = (int)(itemWidth * 2.75);
        durToY2 = itemHeight / 2;

        durFromRadius = 0;
        durToRadius = 40;
    }

    /**
     * GPS: bottom-right cell when stopped; started, it becomes a strip at the right edge, inset
     * itemHeight / 11 * 3 and itemHeight / 11 from it. With itemWidth 100 and itemHeight 110, To
     * runs x 270 to 290 and y 10 to 110.
     */
    private void calculateGpsParameters() {
        gpsFromX1 = itemWidth * 2 + dpToPx(1);
        gpsFromY1 = itemHeight + dpToPx(1);
        gpsFromX2 = itemWidth * 3;
        gpsFromY2 = itemHeight * 2;

        gpsToX1 = itemWidth * 3 - (itemHeight / 11 * 3);
        gpsToY1 = itemHeight / 11;
        gpsToX2 = itemWidth * 3 - (itemHeight / 11 * 1);
        gpsToY2 = itemHeight;
        gpsFromRadius = 0;
        gpsToRadius = 20;

        gpsFromAngle = 0;
        gpsToAngle = -90;

        gpsFromAlpha = 255;
        gpsToAlpha = 0;
    }

    /**
     * Order matters: unitsTextSize is shared, so a calculate method that finds a null formatter
     * reuses the bounds last measured by the one before it.
     */
    private void calculateAllStateParameters() {
        final int segmentSize = 11;
        // The integer division runs first: itemHeight 110 gives 10 * 3 = 30, and 100 gives 9 * 3 =
        // 27.
        allMargins = itemHeight / segmentSize * 3;

        calculateSpeedParameters();
        calculateAvSpeedParameters();
        calculateDurationParameters();
        calculateDistanceParameters();
        calculateGpsParameters();
    }
}
