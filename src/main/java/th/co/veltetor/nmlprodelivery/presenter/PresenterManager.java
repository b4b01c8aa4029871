package th.co.veltetor.nmlprodelivery.presenter;

import android.support.v4.util.SimpleArrayMap;

/**
 * A process-wide singleton, so stored presenters outlive recreated views until remove or clear is
 * called.
 */
public class PresenterManager {
	private static PresenterManager sInstance;
	private SimpleArrayMap<String, MvpPresenter> mPresenterMap;

	public static PresenterManager getInstance() {
		if (sInstance == null) {
			sInstance = new PresenterManager();
		}

		return sInstance;
	}

	private PresenterManager() {
		mPresenterMap = new SimpleArrayMap<>();
	}

	/**
	 * Storing presenter instance into the {@code map} with the {@code String} as key.
	 * After configuration change, we will get this presenter
	 * and passing through re-created {@code View}'s presenter fields.
	 *
	 * @param key the lookup key.
	 */
	public <T extends MvpPresenter> void put(String key, MvpPresenter presenter) {
		if (key == null) {
			throw new NullPointerException(presenter.getClass() + " key is null");
		}
		// The first put for a key wins and later puts are ignored. Call remove first to replace a
		// presenter.
		if (!mPresenterMap.containsKey(key)) {
			mPresenterMap.put(key, presenter);
		}
	}

	/**
	 * Removing presenter instance from the {@code map} by the key
	 * when passing state is no longer needed.
	 *
	 * @param key unique key.
	 */
	public <T extends MvpPresenter> void remove(String key) {
		if (key == null) {
			throw new NullPointerException("The key is null");
		}
		mPresenterMap.remove(key);
	}

	/**
	 * Removing all presenter instances from the map's memory.
	 */
	public void clear() {
		mPresenterMap.clear();
	}

	/**
	 * Returns the presenter.
	 *
	 * @param key unique key to get presenter from map.
	 * @return presenter instance mapping to the key.
	 */
	public <T extends MvpPresenter> T getPresenter(String key) {
		if (key == null) {
			throw new NullPointerException("Cannot get presenter since key is null");
		}
		// This is an unchecked cast. Asking for the wrong T throws ClassCastException at the
		// caller. An absent key gives null.
		return (T) mPresenterMap.get(key);
	}

	/**
	 * List string keys. Returns list of keys in the {@code map}.
	 *
	 * @return list of keys.
	 */
	public String[] listKeyPresenters() {
		// Keys come in the map's internal index order, which is not insertion order.
		String[] keys = new String[mPresenterMap.size()];
		for (int index = 0; index < keys.length; index++) {
			keys[index] = mPresenterMap.keyAt(index);
		}

		return keys;
	}

	/**
	 * Checks whether specific keys is in {@code mPresenterMap} or not.
	 */
	public boolean contains(String key) {
		// A key stored with a null presenter counts as absent.
		return mPresenterMap.get(key) != null;
	}
}
