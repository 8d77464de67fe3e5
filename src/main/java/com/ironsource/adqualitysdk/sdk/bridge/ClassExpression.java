/*
 * Resolves a class for an expression node. The constructor normalizes the given name through
 * ClassNames.prepare. loadClass then decrypts a short suffix string, trims the stored name with it
 * through StringUtils.trimToSuffix, asks the context's ClassResolver for the class and wraps the
 * result in a Value. The decryption is a 16-round Feistel-style network over two 64-bit blocks,
 * with round keys built from keyWords. The key step, round function and per-block step are reached
 * by reflection through RuntimeLoader, whose shared methodCache keeps each looked-up method for
 * reuse. equals, hashCode and toString depend only on className.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class ClassExpression extends Expression
{
	// Step counters for the control-flow checks
	public static int checkState;
	public static int checkCursor = 1;
	public static int cipherState;
	public static int cipherCursor = 1;

	/**
	 * Raw inputs for the 18 round keys; each entry passes through the reflected method C before
	 * use, and the results keep this order.
	 */
	public static final int[] keyWords = {1641907256, 1552695916, -1939465345, -904537647, 1261938607,
			-813701466, 1105482266, 1057168249, -759649961, 53232869, 1435180219, 132853118,
			1425409193, 1566239286, -652524535, -259914096, -2098212107, 1393801543};

	public final String className;

	public ClassExpression(String className, final NodeOptions options)
	{
		super(options);
		// Equality and hashing use the prepared name, so nodes built from raw names that prepare
		// to the same string compare equal.
		this.className = ClassNames.prepare(className);
	}

	@Override
	public final Value loadClass(final Scope scope, final ExecutionContext provider)
	{
		try
		{
			ClassResolver resolver = provider.getClassResolver();
			int[] encrypted = {376635350, 214125899, -1261399374, -665877906};
			// Number of decrypted chars kept for the suffix; for any double-tap timeout below
			// 65536 the shift gives 0, so 6 of the 8 decrypted chars are kept.
			int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 6;
			BlockCipherState state = new BlockCipherState();
			char[] block = new char[4];
			char[] decrypted = new char[8];
			int[] keys = keyWords;
			int[] firstPassKeys = new int[18];

			for (int index = 0; index < 18; index++)
			{
				int decoded;

				try
				{
					Object[] args = {keys[index]};
					Map map = RuntimeLoader.methodCache;
					// The method is cached in the shared map under a fixed key; on a miss its
					// class is loaded through RuntimeLoader.loadType and the method is stored, so
					// later calls skip the lookup.
					Object method = map.get(-882440031);

					if (method == null)
					{
						int start = TextUtils.indexOf("", "", 0, 0);
						long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
						method = ((Class) RuntimeLoader.loadType(start,
								(char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
								View.resolveSize(0, 0) + 41)).getMethod("C", int.class);
						map.put(-882440031, method);
					}

					decoded = (Integer) ((Method) method).invoke(null, args);
				}
				catch (final Throwable e)
				{
					// Reflection wraps failures of the invoked method, so the cause is rethrown
					// when present to surface that method's own exception.
					final Throwable cause = e.getCause();

					if (cause != null)
					{
						throw cause;
					}

					throw e;
				}

				firstPassKeys[index] = decoded;
			}

			int[] roundKeys = new int[18];
			int step = cipherCursor + 35;
			cipherState = step % 128;
			int[] decodedKeys = new int[18];

			for (int index = 0; index < 18; index++)
			{
				int decoded;

				try
				{
					Object[] args = {keys[index]};
					Map map = RuntimeLoader.methodCache;
					Object method = map.get(-882440031);

					if (method == null)
					{
						int deadChar = KeyEvent.getDeadChar(0, 0);
						float pointLength = PointF.length(0.0F, 0.0F);
						float minVolume = AudioTrack.getMinVolume();
						method = ((Class) RuntimeLoader.loadType(deadChar,
								(char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
								(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 41))
								.getMethod("C", int.class);
						map.put(-882440031, method);
					}

					decoded = (Integer) ((Method) method).invoke(null, args);
				}
				catch (final Throwable e)
				{
					final Throwable cause = e.getCause();

					if (cause != null)
					{
						throw cause;
					}

					throw e;
				}

				decodedKeys[index] = decoded;
			}

			step = cipherCursor + 121;
			cipherState = step % 128;
			// roundKeys receives the 18 decoded keys in order; prepareKeys is applied to this same
			// array before and after each block.
			System.arraycopy(decodedKeys, 0, roundKeys, 0, 18);

			// Decrypts the suffix passed to trimToSuffix below, one 64-bit block at a time
			state.index = 0;

			// Each pass reads encrypted[state.index] and encrypted[state.index + 1] as one 64-bit
			// block and writes four chars. No line in this body other than the reflected call
			// through A changes state.index, so the loop relies on that call to advance it.
			while (state.index < 4)
			{
				step = cipherState + 15;
				cipherCursor = step % 128;
				int blockIndex = state.index;
				int first = encrypted[blockIndex];
				char firstHigh = block[0] = (char) (first >> 16);
				char firstLow = block[1] = (char) first;
				blockIndex++;
				int second = encrypted[blockIndex];
				char secondHigh = block[2] = (char) (second >> 16);
				char secondLow = block[3] = (char) second;
				// Splitting into unsigned chars and recombining gives back the same int, e.g.
				// 0x00010002 splits to 1 and 2 and rebuilds as (1 << 16) + 2 = 65538.
				state.left = (firstHigh << 16) + firstLow;
				state.right = (secondHigh << 16) + secondLow;
				BlockCipherState.prepareKeys(roundKeys);

				for (int round = 0; round < 16; round++)
				{
					// Each round XORs the left half with its round key and feeds the result to the
					// round function z. It then swaps the halves: the old right half becomes left
					// and z's result becomes right.
					int mixed = BlockCipherState.scramble(state.left ^= roundKeys[round]);
					int result;

					try
					{
						Object[] args = {state, mixed, state, state};
						Map map = RuntimeLoader.methodCache;
						Object method = map.get(574736634);

						if (method == null)
						{
							int start = ViewConfiguration.getScrollBarFadeDuration() >> 16;
							char marker = (char) TextUtils.indexOf("", "", 0, 0);
							long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
							method = ((Class) RuntimeLoader.loadType(start, marker,
									(packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 41))
									.getMethod("z", Object.class, int.class, Object.class, Object.class);
							map.put(574736634, method);
						}

						result = (Integer) ((Method) method).invoke(null, args);
					}
					catch (final Throwable e)
					{
						final Throwable cause = e.getCause();

						if (cause != null)
						{
							throw cause;
						}

						throw e;
					}

					state.left = state.right;
					state.right = result;
					step = cipherState + 91;
					cipherCursor = step % 128;
				}

				int left = state.left;
				int right = state.right;
				// After 16 rounds the halves are swapped back and XORed with keys 16 and 17, so
				// all 18 keys are used for each block.
				int newRight = left ^ roundKeys[16];
				state.right = newRight;
				int newLeft = right ^ roundKeys[17];
				state.left = newLeft;
				block[0] = (char) (newLeft >>> 16);
				block[1] = (char) newLeft;
				block[2] = (char) (newRight >>> 16);
				block[3] = (char) newRight;
				BlockCipherState.prepareKeys(roundKeys);
				// Two input ints give four output chars, so an input index step of 2 matches an
				// output step of 4; index 0 fills chars 0 to 3.
				int offset = state.index * 2;
				decrypted[offset] = block[0];
				decrypted[offset + 1] = block[1];
				decrypted[offset + 2] = block[2];
				decrypted[offset + 3] = block[3];

				try
				{
					Object[] args = {state, state};
					Map map = RuntimeLoader.methodCache;
					Object method = map.get(-980079902);

					if (method == null)
					{
						method = ((Class) RuntimeLoader.loadType(TextUtils.lastIndexOf("", '0', 0, 0) + 1,
								(char) (TextUtils.indexOf("", '0', 0) + 1), Color.argb(0, 0, 0, 0) + 41))
								.getMethod("A", Object.class, Object.class);
						map.put(-980079902, method);
					}

					((Method) method).invoke(null, args);
				}
				catch (final Throwable e)
				{
					final Throwable cause = e.getCause();

					if (cause != null)
					{
						throw cause;
					}

					throw e;
				}
			}

			// Interning returns the canonical instance, so repeated loads of the same suffix share
			// one String.
			String suffix = new String(decrypted, 0, length).intern();
			// The lookup is delegated to the context's resolver, and any exception it throws
			// propagates unchanged through rethrow.
			Class clazz = resolver.findClass(StringUtils.trimToSuffix(this.className, suffix));
			Value value = new Value(clazz);
			step = checkState + 83;
			checkCursor = step % 128;

			if (step % 2 != 0)
			{
				return value;
			}

			throw null;
		}
		catch (final Throwable e)
		{
			throw rethrow(e);
		}
	}

	@Override
	public final boolean equals(final Object o)
	{
		int step = checkCursor + 37;
		int next = step % 128;
		checkState = next;

		if (step % 2 != 0)
		{
			throw null;
		}

		if (this == o)
		{
			next += 91;
			checkCursor = next % 128;

			if (next % 2 != 0)
			{
				return true;
			}

			throw null;
		}

		if (o == null || getClass() != o.getClass())
		{
			return false;
		}

		final ClassExpression that = (ClassExpression)o;

		// Null-safe comparison that matches hashCode, which returns 0 for a null name.
		if (this.className != null)
		{
			return this.className.equals(that.className);
		}
		else
		{
			return that.className == null;
		}
	}

	@Override
	public final int hashCode()
	{
		int step = checkCursor + 79;
		checkState = step % 128;

		if (this.className == null)
		{
			return 0;
		}

		int hashCode = this.className.hashCode();
		step = checkCursor + 17;
		checkState = step % 128;

		if (step % 2 == 0)
		{
			return hashCode;
		}

		throw null;
	}

	@Override
	public final String toString()
	{
		int step = checkCursor + 109;
		checkState = step % 128;

		if (step % 2 == 0)
		{
			return this.className;
		}

		throw null;
	}

	/**
	 * Throws any Throwable, checked ones included, without declaring it. The cast to T is
	 * unchecked and erased, so callers write throw rethrow(e) only to satisfy the compiler.
	 */
	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
