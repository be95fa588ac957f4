// Stand-in for the Google Places SDK (com.google.android.libraries.places), which no registry serves, for this port.
// Part of the stand-in only (no such class in the SDK): the client Places.createClient hands out. It
// searches a process-wide in-memory catalogue of places instead of Google's servers. The catalogue
// ships with the addresses of the backend stand-in's data file (street, area, city, zipcode), so a
// typed street or area finds its place; code (tests) may replace it with clearPlaces and addPlace.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class InMemoryPlacesClient implements PlacesClient {
    private static final Map<String, Place> catalogue = new LinkedHashMap<>();

    // The places it ships with: id, house number, road, area, city, state, zipcode, latitude, longitude.
    private static final String[][] PLACES = {
            {"place-laxmi-road", "21", "Laxmi Road", "Budhwar Peth", "Pune", "Maharashtra", "411002", "18.5162", "73.8561"},
            {"place-fergusson-college-road", "7", "Fergusson College Road", "Shivajinagar", "Pune", "Maharashtra", "411005", "18.5236", "73.8412"},
            {"place-north-main", "15", "North Main Road", "Koregaon Park", "Pune", "Maharashtra", "411001", "18.5362", "73.894"},
            {"place-marine-drive", "3", "Marine Drive", "Churchgate", "Mumbai", "Maharashtra", "400020", "18.9432", "72.8236"},
    };

    static {
        for (String[] place : PLACES) {
            addPlace(Place.builder().setId(place[0]).setName(place[1] + " " + place[2])
                    .setAddress(place[1] + " " + place[2] + ", " + place[3] + ", " + place[4] + " " + place[6] + ", India")
                    .setLatLng(new LatLng(Double.parseDouble(place[7]), Double.parseDouble(place[8])))
                    .setAddressComponents(AddressComponents.newInstance(Arrays.asList(
                            AddressComponent.builder(place[1], Arrays.asList("street_number")).build(),
                            AddressComponent.builder(place[2], Arrays.asList("route")).build(),
                            AddressComponent.builder(place[3], Arrays.asList("sublocality_level_1")).build(),
                            AddressComponent.builder(place[4], Arrays.asList("locality")).build(),
                            AddressComponent.builder(place[5], Arrays.asList("administrative_area_level_1")).build(),
                            AddressComponent.builder(place[6], Arrays.asList("postal_code")).build(),
                            AddressComponent.builder("India", Arrays.asList("country")).setShortName("IN").build())))
                    .build());
        }
    }

    /** Adds (or replaces, by id) a place that searches and fetches can find. */
    public static void addPlace(Place place) {
        synchronized (catalogue) {
            catalogue.put(place.getId(), place);
        }
    }

    public static void clearPlaces() {
        synchronized (catalogue) {
            catalogue.clear();
        }
    }

    @Override
    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        Place place;
        synchronized (catalogue) {
            place = catalogue.get(request.getPlaceId());
        }
        if (place == null) {
            return Tasks.forException(new ApiException(
                    new Status(CommonStatusCodes.ERROR, "No place with id " + request.getPlaceId())));
        }
        return Tasks.forResult(new FetchPlaceResponse(onlyFields(place, request.getPlaceFields())));
    }

    /**
     * Places whose name or address contains the query (ignoring case), in the country asked for
     * when the place has a country component.
     */
    @Override
    public Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(
            FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> predictions = new ArrayList<>();
        if (!query.isEmpty()) {
            synchronized (catalogue) {
                for (Place place : catalogue.values()) {
                    if (matches(place, query) && inCountry(place, request.getCountry())) {
                        predictions.add(new AutocompletePrediction(place.getId(), place.getName(), place.getAddress()));
                    }
                }
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(predictions));
    }

    private static boolean matches(Place place, String query) {
        return contains(place.getName(), query) || contains(place.getAddress(), query);
    }

    private static boolean contains(String text, String query) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(query);
    }

    private static boolean inCountry(Place place, String country) {
        if (country == null || country.isEmpty() || place.getAddressComponents() == null) return true;
        for (AddressComponent component : place.getAddressComponents().asList()) {
            if (component.getTypes().contains("country")) {
                return country.equalsIgnoreCase(component.getShortName())
                        || country.equalsIgnoreCase(component.getName());
            }
        }
        return true;
    }

    private static Place onlyFields(Place place, List<Place.Field> fields) {
        return Place.builder()
                .setId(fields.contains(Place.Field.ID) ? place.getId() : null)
                .setName(fields.contains(Place.Field.NAME) ? place.getName() : null)
                .setAddress(fields.contains(Place.Field.ADDRESS) ? place.getAddress() : null)
                .setLatLng(fields.contains(Place.Field.LAT_LNG) ? place.getLatLng() : null)
                .setAddressComponents(fields.contains(Place.Field.ADDRESS_COMPONENTS) ? place.getAddressComponents() : null)
                .build();
    }
}
