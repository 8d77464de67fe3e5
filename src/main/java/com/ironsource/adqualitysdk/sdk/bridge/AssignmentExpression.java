package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Method;
import java.util.Map;

public final class AssignmentExpression extends Expression
{
	// Step counters for the control-flow checks
	public static int textLength;
	public static int lastState = 1;
	public static int pendingState;
	public static int nextState = 1;

	public static final char[] xorKeyChars =
	{
		'\ubb77', '\ubb6a', '\ubb71', '\ubb76'
	};

	public final Identifier primaryKey;
	public final Expression secondaryKey;

	public AssignmentExpression(final Identifier key, final Expression code, final NodeOptions options)
	{
		super(options);
		this.primaryKey = key;
		this.secondaryKey = code;
	}

	@Override
	public final String toString()
	{
		try
		{
			StringBuilder builder = new StringBuilder().append(this.primaryKey);
			long uptimeMillis = SystemClock.uptimeMillis();
			int length = 4 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
			byte key = (byte) (MotionEvent.axisFromString("") + 124);
			Object[] holder = new Object[1];
			int step = pendingState + 75;
			nextState = step % 128;

			if (step % 2 == 0)
			{
				throw null;
			}

			// Decrypts the text placed between key and value with a pair substitution table
			char[] encrypted = "\u0001\0\u3635".toCharArray();
			PairCipherState state = new PairCipherState();
			char[] keyChars = xorKeyChars;
			char[] table = new char[4];

			for (int index = 0; index < 4; index++)
			{
				char decoded;

				try
				{
					Object[] args = {(int) keyChars[index]};
					Map map = RuntimeLoader.methodCache;
					Object method = map.get(-881546301);

					if (method == null)
					{
						method = ((Class) RuntimeLoader.loadType(Gravity.getAbsoluteGravity(0, 0),
								(char) (android.os.Process.myTid() >> 22),
								41 - (ViewConfiguration.getLongPressTimeout() >> 16)))
								.getMethod("a", int.class);
						map.put(-881546301, method);
					}

					decoded = (Character) ((Method) method).invoke(null, args);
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

				table[index] = decoded;
			}

			char width;

			try
			{
				Object[] args = {36559};
				Map map = RuntimeLoader.methodCache;
				Object method = map.get(-881546301);

				if (method == null)
				{
					int start = ViewConfiguration.getPressedStateDuration() >> 16;
					long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
					method = ((Class) RuntimeLoader.loadType(start,
							(char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1),
							View.MeasureSpec.getMode(0) + 41)).getMethod("a", int.class);
					map.put(-881546301, method);
				}

				width = (Character) ((Method) method).invoke(null, args);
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

			char[] result = new char[length];
			int end;

			if (length % 2 != 0)
			{
				int cursor = nextState;
				int next = cursor + 51;
				pendingState = next % 128;

				if (next % 2 == 0)
				{
					end = length - 1;
					result[end] = (char) (encrypted[end] - key);
				}
				else
				{
					end = length + 75;
					result[end] = (char) (encrypted[end] >>> key);
				}

				cursor += 93;
				pendingState = cursor % 128;
			}
			else
			{
				end = length;
			}

			if (end > 1)
			{
				step = pendingState + 15;
				nextState = step % 128;
				state.index = step % 2 != 0 ? 0 : 1;

				while (state.index < end)
				{
					int index = state.index;
					step = nextState + 9;
					pendingState = step % 128;

					if (step % 2 != 0 ? (state.first = encrypted[index]) == (state.second = encrypted[index >>> 0])
							: (state.first = encrypted[index]) == (state.second = encrypted[index + 1]))
					{
						result[index] = (char) (state.first - key);
						index++;
						result[index] = (char) (state.second - key);
					}
					else
					{
						int column;

						try
						{
							Object[] args = {state, state, (int) width, state, state, (int) width, state, state,
									(int) width, state, state, (int) width, state};
							Map map = RuntimeLoader.methodCache;
							Object method = map.get(-1705462189);

							if (method == null)
							{
								Class type = (Class) RuntimeLoader.loadType(Color.blue(0),
										(char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
										(ViewConfiguration.getMaximumFlingVelocity() >> 16) + 41);
								method = type.getMethod("b", Object.class, Object.class, int.class, Object.class,
										Object.class, int.class, Object.class, Object.class, int.class, Object.class,
										Object.class, int.class, Object.class);
								map.put(-1705462189, method);
							}

							column = (Integer) ((Method) method).invoke(null, args);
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

						int secondColumn = state.secondColumn;

						if (column != secondColumn)
						{
							int firstRow = state.firstRow;
							int secondRow = state.secondRow;

							if (firstRow == secondRow)
							{
								int firstColumn = state.firstColumn = androidx.fragment.app.a_2.b(state.firstColumn,
										width, 1, width);
								int nextSecondColumn = state.secondColumn = androidx.fragment.app.a_2.b(secondColumn,
										width, 1, width);
								int position = state.index;
								result[position] = table[firstRow * width + firstColumn];
								result[position + 1] = table[secondRow * width + nextSecondColumn];
							}
							else
							{
								int secondPosition = secondRow * width + state.firstColumn;
								int position = state.index;
								result[position] = table[firstRow * width + secondColumn];
								result[position + 1] = table[secondPosition];
							}
						}
						else
						{
							step = pendingState + 11;
							nextState = step % 128;
							int firstPosition;

							try
							{
								Object[] args = {state, state, (int) width, (int) width, state, state, (int) width,
										(int) width, state, (int) width, state};
								Map map = RuntimeLoader.methodCache;
								Object method = map.get(1445588609);

								if (method == null)
								{
									Class type = (Class) RuntimeLoader.loadType(
											ExpandableListView.getPackedPositionType(0L),
											(char) (-1 - TextUtils.indexOf("", '0', 0)),
											TextUtils.getCapsMode("", 0, 0) + 41);
									method = type.getMethod("c", Object.class, Object.class, int.class, int.class,
											Object.class, Object.class, int.class, int.class, Object.class, int.class,
											Object.class);
									map.put(1445588609, method);
								}

								firstPosition = (Integer) ((Method) method).invoke(null, args);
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

							int secondPosition = state.secondRow * width + state.secondColumn;
							int position = state.index;
							result[position] = table[firstPosition];
							result[position + 1] = table[secondPosition];
						}
					}

					state.index += 2;
				}
			}

			for (int index = 0; index < length; index++)
			{
				result[index] ^= 0x359a;
			}

			String decoded = new String(result);
			step = pendingState + 27;
			nextState = step % 128;

			if (step % 2 == 0)
			{
				int fault = 75 / 0;
				holder[0] = decoded;
			}
			else
			{
				holder[0] = decoded;
			}

			String text = builder.append(((String) holder[0]).intern()).append(this.secondaryKey).toString();
			step = lastState + 83;
			textLength = step % 128;

			if (step % 2 == 0)
			{
				return text;
			}

			throw null;
		}
		catch (final Throwable e)
		{
			throw rethrow(e);
		}
	}

	public static Object equalsImpl(final Object[] args, final int keyLow, final int keyHigh, final int identityHash)
	{
		final AssignmentExpression m = (AssignmentExpression)args[0];
		final Object rhs = args[1];

		if (m == rhs)
		{
			return true;
		}

		if (rhs == null)
		{
			return false;
		}

		int step = lastState + 63;
		textLength = step % 128;

		if (step % 2 != 0)
		{
			int fault = 93 / 0;
		}

		if (m.getClass() != rhs.getClass())
		{
			return false;
		}

		final AssignmentExpression that = (AssignmentExpression)rhs;

		if (m.primaryKey != null ? !m.primaryKey.equals(that.primaryKey) : that.primaryKey != null)
		{
			return false;
		}

		if (m.secondaryKey != null)
		{
			step = lastState + 113;
			textLength = step % 128;

			if (step % 2 == 0)
			{
				return m.secondaryKey.equals(that.secondaryKey);
			}

			m.secondaryKey.equals(that.secondaryKey);
			throw null;
		}

		if (that.secondaryKey != null)
		{
			step = lastState + 107;
			textLength = step % 128;
			return false;
		}

		return true;
	}

	@Override
	public final boolean equals(final Object o)
	{
		try
		{
			return (boolean)equalsImpl(new Object[] {this, o}, -1137572411, 1137572411,
					((Integer) System.class.getMethod("identityHashCode", Object.class).invoke(null, this)).intValue());
		}
		catch (final Throwable e)
		{
			throw rethrow(e);
		}
	}

	@Override
	public final int hashCode()
	{
		final int primaryHashCode;

		if (this.primaryKey != null)
		{
			primaryHashCode = this.primaryKey.hashCode();
		}
		else
		{
			int step = lastState + 45;
			textLength = step % 128;
			primaryHashCode = 0;
		}

		int result = primaryHashCode;
		result *= 31;
		final int secondaryHashCode;

		if (this.secondaryKey != null)
		{
			int step = textLength + 9;
			lastState = step % 128;
			secondaryHashCode = this.secondaryKey.hashCode();
			step = textLength + 81;
			lastState = step % 128;
		}
		else
		{
			secondaryHashCode = 0;
		}

		result += secondaryHashCode;
		return result;
	}

	public final Identifier getKey()
	{
		int step = lastState + 121;
		int next = textLength = step % 128;
		step = next + 105;
		lastState = step % 128;
		return this.primaryKey;
	}

	@Override
	public final Value loadClass(final Scope reader, final ExecutionContext clazz)
	{
		int step = textLength + 43;
		lastState = step % 128;
		final Value value = this.secondaryKey.evaluate(reader, clazz);
		reader.put(this.primaryKey.getKey(), value.getValue());
		step = textLength + 73;
		lastState = step % 128;

		if (step % 2 != 0)
		{
			return value;
		}

		throw null;
	}

	private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
