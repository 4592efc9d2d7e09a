/*
 * Takes the route points read by StepFileLoader and either draws them on the finished-workout
 * activity's map or tells the user that no route exists. If the map is not ready yet, it leaves
 * the routes on the activity. The activity then replays them through a new handler once the map
 * loads.
 */
package com.calvobex.wtupdated.ui.activities;

import com.calvobex.wtupdated.R;
import com.calvobex.wtupdated.steps.file.StepFileLoader;
import com.calvobex.wtupdated.model.GeoLocation;
import com.calvobex.wtupdated.ui.components.YesNoDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RouteCallbackHandler implements StepFileLoader.LoadListener
{
    final ShowFinishedWorkoutActivity activity;

    RouteCallbackHandler(ShowFinishedWorkoutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onLoaded(Map<Integer, List<GeoLocation>> routes)
    {
        // LinkedHashMap keeps the routes in input order, so the first and last points below follow
        // that order. Empty routes are dropped so that drawing, zooming and markers only see
        // routes that have points.
        Map<Integer, List<GeoLocation>> nonEmptyRoutes = new LinkedHashMap<>();
        int count = 0;
        for (Map.Entry<Integer, List<GeoLocation>> entry : routes.entrySet())
        {
            final int routeSize = entry.getValue().size();
            if (routeSize > 0)
            {
                nonEmptyRoutes.put(entry.getKey(), entry.getValue());
            }
            count += routeSize;
        }
        // Both conditions must hold: at least one point across all routes and a positive recorded
        // distance. For example, 12 points with a distance of 0 still shows the dialog.
        if (count > 0 && activity.workout.distance > 0f)
        {
            if (activity.routeMap == null)
            {
                // The map is not ready yet: onMapReady draws the route once it is.
                activity.pendingRoutes = routes;
                return;
            }
            activity.routeMap.drawRoutes(nonEmptyRoutes);
            activity.routeMap.zoomToFit(nonEmptyRoutes);

            activity.routeMap.addStartAndFinishMarkers(activity.firstRoutePoint(nonEmptyRoutes),
              activity.lastRoutePoint(nonEmptyRoutes));
        }
        else
        {
            YesNoDialog.YesNoDialogBuilder builder =
              new YesNoDialog.YesNoDialogBuilder(activity);
            builder.setTitle(activity.getString(R.string.info));
            builder.setMessage(activity.getString(R.string.no_route_found));
            builder.setNotShowAgain(true, "NO_ROUTE_TO_SHOW");
            builder.setPositiveText(activity.getString(R.string.ok));
            builder.create().show();
        }
    }
}
