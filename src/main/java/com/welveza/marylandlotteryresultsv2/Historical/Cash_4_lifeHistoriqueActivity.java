/*
 * Shows past Cash4Life drawings. onCreate queues a Volley request for the full history, then sets
 * up a vertical RecyclerView and a banner ad while the request runs. When the JSON array arrives,
 * each element becomes a Cash4life with six numbers and a tirage_du string, the results are
 * collected in Cash4lifes, and the list is handed to the inner RVAdapter, which shows one card per
 * drawing. A loading dialog covers the wait and is closed on success, on a parse failure and on a
 * network error; the two failure paths also show an error dialog.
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
import com.welveza.marylandlotteryresultsv2.Models.Cash4life;
import com.welveza.marylandlotteryresultsv2.R;
import com.welveza.marylandlotteryresultsv2.Utils.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Cash_4_lifeHistoriqueActivity extends AppCompatActivity {
    /**
     * Scratch slot for the item being built in the response loop; after a response it refers to
     * the last drawing added.
     */
    private Cash4life cash4life;
    /**
     * Created empty in onCreate before the request is queued, so the callback always has a list to
     * fill; the adapter keeps a reference to this same list.
     */
    List<Cash4life> Cash4lifes;
    RecyclerView recyclerView;
    RVAdapter rva;
    /**
     * Created in callAPI, which onCreate runs, and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_4_life_historique);
        setTitle("Cash4Life - Past Drawings");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Cash4lifes = new ArrayList<>();

        // This only queues the request. Volley delivers the response on the main thread after
        // onCreate returns, so recyclerView is assigned below before onResponse uses it.
        callAPI();

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        // The view's size does not depend on its contents, so RecyclerView can skip a full
        // relayout when items change.
        recyclerView.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Shows the loading dialog, builds a GET for the whole history as a JSON array, and queues it
     * on a new queue; the listeners run later.
     */
    private void callAPI() {
        Message.showLoadingDialog("Please wait...", this);
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("http://results-api.example/loto_usa_api/Api/getAllCash_4_life.php",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Emptying the list first means it holds only this response; for
                            // example, a second delivery of 40 drawings leaves 40 items, not 80.
                            Cash4lifes.clear();
                            for (int i =0; i < response.length(); i++){
                                // Each element must be an object with keys n1 to n6 and tirage_du.
                                // A missing key or a non-object element throws, and the catch
                                // below handles it.
                                cash4life = new Cash4life();
                                cash4life.setN1(response.getJSONObject(i).getString("n1"));
                                cash4life.setN2(response.getJSONObject(i).getString("n2"));
                                cash4life.setN3(response.getJSONObject(i).getString("n3"));
                                cash4life.setN4(response.getJSONObject(i).getString("n4"));
                                cash4life.setN5(response.getJSONObject(i).getString("n5"));
                                cash4life.setN6(response.getJSONObject(i).getString("n6"));
                                cash4life.setTirage_du(response.getJSONObject(i).getString("tirage_du"));
                                Cash4lifes.add(cash4life);
                            }
                            // The adapter is attached only after the whole array has parsed, so a
                            // failure partway through shows no rows. An empty array gives zero
                            // cards.
                            rva = new RVAdapter(Cash4lifes);
                            recyclerView.setAdapter(rva);
                            Message.closeDialog();
                        } catch (Exception e) {
                            Message.closeDialog();
                            Message.showErrorDialog(getString(R.string.internet_error), Cash_4_lifeHistoriqueActivity.this);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP error the list is left unchanged and no adapter is set.
                Message.closeDialog();
                Message.showErrorDialog(getString(R.string.internet_error), Cash_4_lifeHistoriqueActivity.this);
            }
        });

        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(jsonArrayRequest);
    }

    /**
     * Binds each Cash4life to a card inflated from cash4life_cardview_item, reading straight from
     * the list it was given.
     */
    public class RVAdapter extends RecyclerView.Adapter<RVAdapter.LotoViewHolder> {
        List<Cash4life> Cash4lifeList;

        RVAdapter ( List<Cash4life> Cash4lifes ) {
            this.Cash4lifeList = Cash4lifes;
        }

        @Override
        public LotoViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
            View v = LayoutInflater.from( parent.getContext() ).inflate( R.layout.cash4life_cardview_item, parent, false );
            return new LotoViewHolder( v );
        }

        @Override
        public void onBindViewHolder( LotoViewHolder holder, int position ) {
            // position indexes the shared list, and each TextView gets the stored string as is,
            // with no formatting.
            holder.txtTirageDu.setText(Cash4lifeList.get(position).getTirage_du());
            holder.txtN1.setText(Cash4lifeList.get(position).getN1());
            holder.txtN2.setText(Cash4lifeList.get(position).getN2());
            holder.txtN3.setText(Cash4lifeList.get(position).getN3());
            holder.txtN4.setText(Cash4lifeList.get(position).getN4());
            holder.txtN5.setText(Cash4lifeList.get(position).getN5());
            holder.txtN6.setText(Cash4lifeList.get(position).getN6());
        }

        @Override
        public void onAttachedToRecyclerView( RecyclerView recyclerView ) {
            super.onAttachedToRecyclerView( recyclerView );
        }

        @Override
        public int getItemCount() {
            return Cash4lifeList.size();
        }

        public class LotoViewHolder extends RecyclerView.ViewHolder {
            CardView cv;
            TextView txtTirageDu, txtN1, txtN2, txtN3, txtN4, txtN5, txtN6;

            /**
             * Looks up the card's views once per inflated card, so binding a recycled card only
             * sets text.
             */
            LotoViewHolder( View itemView ) {
                super( itemView );
                cv = (CardView) itemView.findViewById( R.id.cv );
                txtTirageDu = (TextView) itemView.findViewById( R.id.txt_cash4life_tirage_du );
                txtN1 = (TextView) itemView.findViewById( R.id.txt_cash4life_n1 );
                txtN2 = (TextView) itemView.findViewById( R.id.txt_cash4life_n2 );
                txtN3 = (TextView) itemView.findViewById( R.id.txt_cash4life_n3 );
                txtN4 = (TextView) itemView.findViewById( R.id.txt_cash4life_n4 );
                txtN5 = (TextView) itemView.findViewById( R.id.txt_cash4life_n5 );
                txtN6 = (TextView) itemView.findViewById( R.id.txt_cash4life_n6 );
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
            // The up arrow enabled in onCreate arrives as android.R.id.home. Finishing the
            // activity returns to the previous screen, and returning true marks the click as
            // handled.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
