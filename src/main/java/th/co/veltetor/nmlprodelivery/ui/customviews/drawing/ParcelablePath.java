package th.co.veltetor.nmlprodelivery.ui.customviews.drawing;

import android.graphics.Path;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A Path that can be saved in a Bundle. A Path's points can't be read back, so every moveTo and
 * lineTo is also recorded, and a Path rebuilt from a Parcel replays them in order. rewind clears
 * the record together with the path. Other Path calls are not recorded.
 */
public class ParcelablePath extends Path implements Parcelable {

    public static final Parcelable.Creator<ParcelablePath> CREATOR = new Parcelable.Creator<ParcelablePath>() {
        @Override
        public ParcelablePath createFromParcel(Parcel source) {
            return new ParcelablePath(source);
        }

        @Override
        public ParcelablePath[] newArray(int size) {
            return new ParcelablePath[size];
        }
    };

    private static final int ACTION_MOVE_TO = 0;
    private static final int ACTION_LINE_TO = 1;

    /**
     * One entry per call: the action, then its x and y.
     */
    private final List<PathAction> mActions = new ArrayList<>();

    public ParcelablePath() {
    }

    protected ParcelablePath(Parcel in) {
        final int size = in.readInt();
        for (int i = 0; i < size; i++) {
            final int action = in.readInt();
            final float x = in.readFloat();
            final float y = in.readFloat();
            if (action == ACTION_MOVE_TO) {
                moveTo(x, y);
            } else {
                lineTo(x, y);
            }
        }
    }

    @Override
    public void moveTo(float x, float y) {
        super.moveTo(x, y);
        mActions.add(new PathAction(ACTION_MOVE_TO, x, y));
    }

    @Override
    public void lineTo(float x, float y) {
        super.lineTo(x, y);
        mActions.add(new PathAction(ACTION_LINE_TO, x, y));
    }

    @Override
    public void rewind() {
        super.rewind();
        mActions.clear();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mActions.size());
        for (PathAction pathAction : mActions) {
            dest.writeInt(pathAction.action);
            dest.writeFloat(pathAction.x);
            dest.writeFloat(pathAction.y);
        }
    }

    private static class PathAction {
        private final int action;
        private final float x;
        private final float y;

        PathAction(int action, float x, float y) {
            this.action = action;
            this.x = x;
            this.y = y;
        }
    }
}
