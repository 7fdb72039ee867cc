package com.talnemex.Location;

import static com.talnemex.activity.orderdetail.Ui.withText;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.netease.nim.uikit.session.ChatActivity;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import org.junit.Test;

public class MapActivityTest extends BaseRobolectric {

    /**
     * The chat's "位置" opens MapActivity, which locates through the AMap stand-in and puts
     * the pin there; the pin dragged elsewhere is named by reverse geocoding, and "发送" hands its
     * longitude, latitude and address back to the chat.
     */
    @Test
    public void sendADraggedLocationToTheChat() throws Exception {
        loginAs("13800000001");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        ChatActivity chat = launch(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("account", "u1005"));
        final View chatScreen = chat.getWindow().getDecorView();
        withText(chatScreen, "位置").performClick();

        MapActivity map = launchNext(MapActivity.class);
        final View mapView = map.findViewById(R.id.map);
        waitFor(() -> withText(mapView, "福建省厦门市思明区") != null);

        AMap aMap = ((MapView) mapView).getMap();
        aMap.dragMarker(aMap.getMapScreenMarkers().get(0), new LatLng(24.49, 118.1));
        waitFor(() -> withText(mapView, "坐标24.490000,118.100000") != null);

        map.findViewById(R.id.btn_send).performClick();
        assertTrue(map.isFinishing());
        assertNotNull(withText(chatScreen, "位置: 118.1,24.49 坐标24.490000,118.100000\n"));
    }
}
