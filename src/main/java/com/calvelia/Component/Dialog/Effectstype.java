/*
 * Maps each entrance effect name to its BaseEffects subclass, and builds a new instance of that
 * class on every getAnimator call, so no AnimatorSet is shared between two shows.
 */
package com.calvelia.Component.Dialog;

/**
 * The dialog's entrance effects, one for each effect class of this package.
 */
public enum Effectstype {

	Fall(Fall.class),
	NewsPaper(NewsPaper.class),
	RotateBottom(RotateBottom.class),
	RotateLeft(RotateLeft.class),
	Shake(Shake.class),
	SideFall(SideFall.class),
	Slit(Slit.class);

	private final Class<? extends BaseEffects> effectsClazz;

	Effectstype(Class<? extends BaseEffects> mclass) {
		effectsClazz = mclass;
	}

	public BaseEffects getAnimator() {
		try {
			// newInstance needs a public no-argument constructor in the effect class; a failure
			// there is rethrown unchecked as IllegalStateException.
			return effectsClazz.newInstance();
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
