// Stand-in for the image loader c.b.a.c_2 (Glide-style with(context).load(res).into(view)): decodes the resource into the view at once.
package c.b.a;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class c_2 {
    private final Context context;
    private int resId;

    private c_2(Context context) {
        this.context = context;
    }

    public static c_2 t(Context context) {
        return new c_2(context);
    }

    /** The raw or drawable resource to show. */
    public c_2 p(int resId) {
        this.resId = resId;
        return this;
    }

    public void q0(ImageView view) {
        view.setImageBitmap(BitmapFactory.decodeStream(context.getResources().openRawResource(resId)));
    }
}
