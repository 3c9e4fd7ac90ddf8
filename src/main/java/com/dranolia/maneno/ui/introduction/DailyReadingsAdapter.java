/*
 * Shows one row per daily reading of a level in a RecyclerView. The reading list and the daily
 * minute goal are read from the level once, at construction. Every row is inflated from the same
 * layout, and each holder fills in a minutes label, a day/month date and a progress bar. A null
 * list gives zero rows.
 */
package com.dranolia.maneno.ui.introduction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.DailyReading;
import com.dranolia.maneno.domain.model.Level;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.MNNProgress;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class DailyReadingsAdapter extends RecyclerView.Adapter<DailyReadingsAdapter.ViewHolder> {
  private List<DailyReading> readings;
  private Context context;
  private final LayoutInflater inflater;
  private int minReadingPerDay;

  public DailyReadingsAdapter(Context c, Level l) {
    this.context = c;
    this.readings = l.getDailyReadings();
    this.minReadingPerDay = l.getMinReadingPerDay();
    this.inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public DailyReadingsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView adds the row itself. The parent is still passed
    // so that its layout params apply.
    View v = inflater.inflate(R.layout.item_daily_reading, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(DailyReadingsAdapter.ViewHolder holder, int position) {
    // getItemCount returns 0 when readings is null, so this lookup is only reached with a non-null
    // list and a position inside it.
    holder.bind(this.context, readings.get(position), this.minReadingPerDay);
  }

  @Override
  public int getItemCount() {
    if (readings != null) {
      return readings.size();
    }
    return 0;
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.readingMinTextView)
    TextView readingMinTextView;
    @BindView(R.id.readingDateTextView)
    TextView readingDateTextView;
    @BindView(R.id.readingProgress)
    MNNProgress readingProgress;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    public void bind(Context c, final DailyReading reading, int minReadingPerDay) {
      if (reading != null) {
        readingMinTextView.setText(c.getString(R.string.x_min, reading.getMinutes()));
        try {
          Date d = ManenoUtils.parseDate(reading.getDate(), "yyyy-MM-dd'T'HH:mm:ss");
          readingDateTextView.setText(ManenoUtils.formatDate(d, "dd/MM"));
        } catch (ParseException e) {
          // An unparseable date leaves the date label empty instead of failing the whole row.
          readingDateTextView.setText("");
        }
        // Goal reached: full bar; partial reading: scaled between 10 and 100; none: minimal bar
        if (reading.getMinutes() >= minReadingPerDay) {
          readingProgress.setFillColor("3");
          readingProgress.setLevel(100);
        } else if (reading.getMinutes() > 0) {
          readingProgress.setFillColor("1");
          // For example, a goal of 20 and 5 minutes give 10 + 450/20 = 10 + 22 = 32 with integer
          // division, so a partial bar stays between 10 and 100. A goal of zero or less never
          // reaches this division, because any positive minutes already meet the first branch.
          readingProgress.setLevel(10 + (reading.getMinutes() * 90) / minReadingPerDay);
        } else {
          readingProgress.setFillColor("2");
          readingProgress.setLevel(10);
        }
      }
    }
  }
}
