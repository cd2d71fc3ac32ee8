/*
 * Shows an event's title and a map centred on the event's coordinate with one marker. Construction
 * asks the map fragment for its map asynchronously. Each bind stores the entity and, if the map
 * has already arrived, clears it and draws again. onMapReady always draws whichever entity was
 * stored last. The title's text size follows the theme's font scale.
 */
package com.quanoto.medikaynak.view.holder.detail.event

import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.quanoto.medikaynak.R
import com.quanoto.medikaynak.common.theme.ThemeEntity
import com.quanoto.medikaynak.model.entity.EventDetailEntity
import org.fs.architecture.mvi.util.inflate

class EventDetailMapViewHolder(view: View,
                               fragmentManager: FragmentManager) : BaseEventDetailViewHolder(view),
    OnMapReadyCallback {

    constructor(parent: ViewGroup,
                fragmentManager: FragmentManager) : this(parent.inflate(R.layout.view_event_detail_map_item), fragmentManager)

    private val viewEventTitle by lazy { itemView.findViewById<TextView>(R.id.viewEventTitle) }

    /**
     * Starts as EMPTY so that a map arriving before the first bind still has an entity to draw.
     */
    private var value: EventDetailEntity = EventDetailEntity.EMPTY

    /**
     * Null until onMapReady runs, and stays null if the lookup in init finds no
     * SupportMapFragment; bind then only sets the title.
     */
    private var map: GoogleMap? = null

    init {
        (fragmentManager.findFragmentById(R.id.viewMapFragment) as? SupportMapFragment)?.getMapAsync(
            this)
    }

    override fun onMapReady(map: GoogleMap?) {
        this.map = map

        // A missing coordinate falls back to 0.0, so the camera and marker land at latitude 0,
        // longitude 0.
        val latitude = this.value.coordinate?.latitude ?: 0.0
        val longitude = this.value.coordinate?.longitude ?: 0.0

        val latLng = LatLng(latitude, longitude)
        val update = CameraUpdateFactory.newLatLngZoom(latLng, 14f)

        this.map?.addMarker(MarkerOptions().position(latLng).title(this.value.p))

        this.map?.moveCamera(update)
    }

    override fun bind(value: EventDetailEntity) {
        this.viewEventTitle.text = value.title

        // The value is stored before drawing so that onMapReady reads the new entity. clear
        // removes the previous marker, so markers do not pile up across binds.
        this.value = value
        this.map?.let {
            it.clear()
            onMapReady(it)
        }
    }

    override fun unbind() = Unit

    override fun applyThemeChange(newTheme: ThemeEntity) {
        // The size is the base size times the font scale, so 14 × 1.2 gives 16.8sp. An id missing
        // from fontMetrics gives fontScale sp.
        val factor = newTheme.fontScale * (fontMetrics[R.id.viewEventTitle] ?: 1f)
        viewEventTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, factor)
    }

    companion object {

        @JvmField
        val fontMetrics = SparseArray<Float>().apply {

            put(R.id.viewEventTitle, 14f)
        }
    }
}
