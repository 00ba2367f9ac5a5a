/*
 * Shows past Mega Millions drawings. onCreate queues a Volley request for the whole history, then
 * prepares a vertical RecyclerView and a banner ad. The JSON array reply is turned into
 * Mega_millions objects, each with seven numbers n1 to n7 and a tirage_du string. These go into
 * Mega_millionss, which the inner RVAdapter binds to cards. A loading dialog covers the wait and
 * is closed on every outcome; a parse or network failure also shows an error dialog. The queue
 * created for the request is stopped in onDestroy.
 */
package com.welveza.marylandlotteryresultsv2.Historical;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.welveza.marylandlotteryresultsv2.Models.Mega_millions;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Mega_millionsHistoriqueActivity extends AppCompatActivity {
    /**
     * Scratch slot for the item built in the parse loop; after a response it refers to the last
     * drawing added.
     */
    private Mega_millions Mega_million;
    /**
     * Created empty before the request is queued, and passed by reference to the adapter once the
     * response is parsed.
     */
    List<Mega_millions> Mega_millionss;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Assigned in callAPI during onCreate and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mega_millions_historique);
        setTitle("Mega Millions - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Mega_millionss = new ArrayList<>();

        // Volley posts the response to the main thread only after onCreate returns, so
        // recyclerView is already assigned when the listener attaches the adapter.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The view's size does not depend on how many drawings there are, so RecyclerView can
        // avoid relayouts of itself.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the loading dialog, builds a GET expecting a JSON array of drawings, and adds it to a
     * newly created queue.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllMega_millions.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Clearing first makes the list match this response; for example, 25
                            // elements always yield exactly 25 items.
                            Mega_millionss.clear();
                            for (int i =0; i < response.length(); i++){
                                // Unlike the other draw screens, each element here must also carry
                                // n7, so eight keys are read per element; any missing key throws
                                // into the catch below.
                                Mega_million = new Mega_millions();
                                Mega_million.setN1(response.getJSONObject(i).getString("n1"));
                                Mega_million.setN2(response.getJSONObject(i).getString("n2"));
                                Mega_million.setN3(response.getJSONObject(i).getString("n3"));
                                Mega_million.setN4(response.getJSONObject(i).getString("n4"));
                                Mega_million.setN5(response.getJSONObject(i).getString("n5"));
                                Mega_million.setN6(response.getJSONObject(i).getString("n6"));
                                Mega_million.setN7(response.getJSONObject(i).getString("n7"));
                                Mega_million.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Mega_millionss.add(Mega_million);
                            }
                            // The adapter is created only once all elements have parsed, so a
                            // failure mid-array shows no rows. An empty array yields an adapter
                            // with zero items.
                            rva = new RVAdapter(Mega_millionss);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            // Parse errors reuse the internet error text, shown after the loading
                            // dialog is dismissed.
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Mega_millionsHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the list stays as it was and no adapter is
                // attached.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Mega_millionsHistoriqueActivity.this);
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Binds Mega_millions entries to cards from mega_millions_cardview_item; it holds the
     * activity's list, not a copy.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Mega_millions> Mega_millionsList;

        RVAdapter ( List<Mega_millions> Mega_millionss ) {
            this.Mega_millionsList = Mega_millionss;
        }

        @Override
        public LotoViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.mega_millions_cardview_item, parent, false );
            return new LotoViewHolder( v );
        }

        @Override
        public void onBindViewHolder( LotoViewHolder holder, int position ) {
            // Eight fields per card: the tirage_du string plus seven numbers, each set as the raw
            // string from the response.
            holder.txtTirageDu.setText(Mega_millionsList.get(position).getTirage_du());
            holder.txtN1.setText(Mega_millionsList.get(position).getN1());
            holder.txtN2.setText(Mega_millionsList.get(position).getN2());
            holder.txtN3.setText(Mega_millionsList.get(position).getN3());
            holder.txtN4.setText(Mega_millionsList.get(position).getN4());
            holder.txtN5.setText(Mega_millionsList.get(position).getN5());
            holder.txtN6.setText(Mega_millionsList.get(position).getN6());
            holder.txtN7.setText(Mega_millionsList.get(position).getN7());
        }

        @Override
        public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
            super.onAttachedToRecyclerView( recyclerView );
        }

        @Override
        public int getItemCount() {
            return Mega_millionsList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6, txtN7;

            /**
             * Finds the card's eight TextViews once when the card is inflated, so binding a
             * recycled card only sets text.
             */
            LotoViewHolder( View itemView ) {
                super( itemView );
                cv = (CardView) itemView.findViewById( R.id.cv );
                txtTirageDu = (TextView) itemView.findViewById( R.id.txt_megamillions_tirage_du );
                txtN1 = (TextView) itemView.findViewById( R.id.txt_megamillions_n1 );
                txtN2 = (TextView) itemView.findViewById( R.id.txt_megamillions_n2 );
                txtN3 = (TextView) itemView.findViewById( R.id.txt_megamillions_n3 );
                txtN4 = (TextView) itemView.findViewById( R.id.txt_megamillions_n4 );
                txtN5 = (TextView) itemView.findViewById( R.id.txt_megamillions_n5 );
                txtN6 = (TextView) itemView.findViewById( R.id.txt_megamillions_n6 );
                txtN7 = (TextView) itemView.findViewById( R.id.txt_megamillions_n7 );

            }
        }

    }

    @Override
    protected void onDestroy() {
        // Stops the queue's worker threads, which would otherwise outlive this screen.
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId() ) {
            // The up arrow enabled in onCreate arrives as android.R.id.home; finish closes this
            // screen and returning true marks the event handled.
            case android.R.id.home:
                finish();
                return true;

            default:
                // Any other menu item is handled by the default implementation.
                return super.onOptionsItemSelected(item);
        }
    }
}
