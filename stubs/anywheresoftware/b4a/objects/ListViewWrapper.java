// Replacement for B4A's ListView: rows of one or two lines (and a bitmap) styled by the layout templates,
// raising name_ItemClick(position, value) with the row's first line as value.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/**
 * AddSingleLine rows use the two-lines template (its item height and first label), whereas B4A's
 * ListView gives single lines their own SingleLineLayout. Only ItemClick is raised, and B4A's
 * ItemLongClick is not.
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
	public static class TwoLinesLayout {
		public LabelWrapper Label, SecondLabel;
		int itemHeight;

		public void setItemHeight(int height) {
			itemHeight = height;
		}
	}

	public static class TwoLinesAndBitmapLayout extends TwoLinesLayout {
		public ImageViewWrapper ImageView;
	}

	public static class Item {
		public CharSequence text1, text2;
		public Bitmap bitmap;
		public Object value;
		TwoLinesLayout layout;
	}

	private final ArrayList<Item> items = new ArrayList<Item>();
	private TwoLinesLayout twoLines;
	private TwoLinesAndBitmapLayout twoLinesAndBitmap;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			Item it = items.get(position);
			BALayout row = new BALayout(parent.getContext());
			row.setLayoutParams(new ListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT, it.layout.itemHeight));
			row.addView(copy(it.layout.Label, it.text1), it.layout.Label.getObject().getLayoutParams());
			if (it.text2 != null)
				row.addView(copy(it.layout.SecondLabel, it.text2), it.layout.SecondLabel.getObject().getLayoutParams());
			if (it.bitmap != null) {
				ImageViewWrapper iv = new ImageViewWrapper();
				iv.setObject(new android.widget.ImageView(parent.getContext()));
				iv.SetBackgroundImage(it.bitmap);
				row.addView(iv.getObject(), ((TwoLinesAndBitmapLayout) it.layout).ImageView.getObject().getLayoutParams());
			}
			return row;
		}
	};

	private static TextView copy(LabelWrapper template, CharSequence text) {
		TextView t = new TextView(template.getObject().getContext()), from = template.getObject();
		t.setTextColor(from.getCurrentTextColor());
		t.setTextSize(TypedValue.COMPLEX_UNIT_PX, from.getTextSize());
		t.setGravity(from.getGravity());
		t.setTypeface(from.getTypeface());
		t.setText(text);
		return t;
	}

	@Override
	protected ListView createView(Context context) {
		ListView lv = new ListView(context);
		lv.setAdapter(adapter);
		twoLines = new TwoLinesLayout();
		twoLinesAndBitmap = new TwoLinesAndBitmapLayout();
		for (TwoLinesLayout l : new TwoLinesLayout[] { twoLines, twoLinesAndBitmap }) {
			l.Label = template(new LabelWrapper(), context, 0, 300, 30);
			l.SecondLabel = template(new LabelWrapper(), context, 30, 300, 30);
			l.itemHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
		}
		twoLinesAndBitmap.ImageView = template(new ImageViewWrapper(), context, 0, 60, 60);
		// the bitmap stands at the row's left, its lines to its right
		twoLinesAndBitmap.Label.setLeft((int) (65 * context.getResources().getDisplayMetrics().density));
		twoLinesAndBitmap.SecondLabel.setLeft(twoLinesAndBitmap.Label.getLeft());
		return lv;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static <W extends ViewWrapper> W template(W w, Context context, int top, int width, int height) {
		float d = context.getResources().getDisplayMetrics().density;
		w.setObject(w instanceof LabelWrapper ? new TextView(context) : new android.widget.ImageView(context));
		w.getObject().setLayoutParams(new BALayout.LayoutParams(0, (int) (top * d), (int) (width * d), (int) (height * d)));
		return w;
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName) {
		super.innerInitialize(ba, eventName);
		view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ba.raiseEvent(view, eventName + "_itemclick", position, items.get(position).value);
			}
		});
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return twoLines;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return twoLinesAndBitmap;
	}

	private void add(CharSequence text1, CharSequence text2, Bitmap bitmap, TwoLinesLayout layout) {
		Item it = new Item();
		it.text1 = text1;
		it.text2 = text2;
		it.bitmap = bitmap;
		it.value = text1;
		it.layout = layout;
		items.add(it);
		adapter.notifyDataSetChanged();
	}

	public void AddTwoLines(CharSequence text1, CharSequence text2) {
		add(text1, text2, null, twoLines);
	}

	public void AddSingleLine(CharSequence text) {
		add(text, null, null, twoLines);
	}

	public void AddTwoLinesAndBitmap(CharSequence text1, CharSequence text2, Bitmap bitmap) {
		add(text1, text2, bitmap, twoLinesAndBitmap);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
	}

	public int getSize() {
		return items.size();
	}

	public void RemoveAt(int position) {
		items.remove(position);
		adapter.notifyDataSetChanged();
	}
}
