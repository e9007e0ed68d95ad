/*
 * Describes one roulette bet by an integer index on a board that has both 0 and 00. A static table
 * maps each index to a display label, and named constants give the index of each bet. The
 * constructor stores the index and takes a payout multiple from whichever index range it falls in;
 * the payout is not recomputed afterwards. Indices 0 to 37 are straight-up pockets, with 37
 * meaning 00. The other bets sit in blocks from 50 upward, with gaps between the blocks that hold
 * no label. BaseTracker and the trackers built on it extend this class and read the payout through
 * getWinnings.
 */
package com.dalvanix.bridge.rouletteassistant.bet;

/**
 * A roulette bet identified by its index number, with a
 * text label and a payout multiple.
 */
public class Bet {
	// Internal label lookup table so that given an index number,
	// we can lookup the text description of the bet
	private static final String[] labels;

	static {
		// The table is sized to 190 so that the highest index used, 186 for FOUR_TWENTY_TWO, fits,
		// and any slot never assigned stays null. The named constants used below are compile-time
		// constants, so reading them here, above their declarations, gets their final values.
		labels = new String[190];

		// Label the straight-up numbers (37 stands for 00)
		labels[0] = "0";
		// Straight-up labels are the pocket numbers as text, so labels[n] equals String.valueOf(n)
		// for every n from 0 to 36.
		labels[1] = "1";
		labels[2] = "2";
		labels[3] = "3";
		labels[4] = "4";
		labels[5] = "5";
		labels[6] = "6";
		labels[7] = "7";
		labels[8] = "8";
		labels[9] = "9";
		labels[10] = "10";
		labels[11] = "11";
		labels[12] = "12";
		labels[13] = "13";
		labels[14] = "14";
		labels[15] = "15";
		labels[16] = "16";
		labels[17] = "17";
		labels[18] = "18";
		labels[19] = "19";
		labels[20] = "20";
		labels[21] = "21";
		labels[22] = "22";
		labels[23] = "23";
		labels[24] = "24";
		labels[25] = "25";
		labels[26] = "26";
		labels[27] = "27";
		labels[28] = "28";
		labels[29] = "29";
		labels[30] = "30";
		labels[31] = "31";
		labels[32] = "32";
		labels[33] = "33";
		labels[34] = "34";
		labels[35] = "35";
		labels[36] = "36";
		// Index 37 stands for 00 and falls inside the 0 to 37 straight-up range in computePayout,
		// so 0 and 00 both pay 36 like any single number.
		labels[37] = "00";

		// Label the even-money bets
		labels[Bet.LOW] = "1-18";
		labels[Bet.HIGH] = "19-36";
		// Even-money labels occupy 50 to 55 in the order low, high, even, odd, red, black, and all
		// six get payout 2.
		labels[Bet.EVEN] = "EVEN";
		labels[Bet.ODD] = "ODD";
		labels[Bet.RED] = "RED";
		labels[Bet.BLACK] = "BLACK";

		// Label the dozen bets
		labels[Bet.DOZEN_ONE] = "1st DOZEN";
		// Dozen labels sit at 56 to 58 and column labels at 59 to 61, and computePayout treats
		// that whole block alike with payout 3.
		labels[Bet.DOZEN_TWO] = "2nd DOZEN";
		labels[Bet.DOZEN_THREE] = "3rd DOZEN";

		// Label the columns bets
		labels[Bet.COLUMN_ONE] = "1st COL";
		labels[Bet.COLUMN_TWO] = "2nd COL";
		labels[Bet.COLUMN_THREE] = "3rd COL";

		// Label the six-line bets
		labels[Bet.SIX_ONE] = "1-6";
		// Each six-line label spans two adjacent rows of three, so successive bets overlap by one
		// row and their starts step by 3: 1-6, then 4-9, then 7-12.
		labels[Bet.SIX_TWO] = "4-9";
		labels[Bet.SIX_THREE] = "7-12";
		labels[Bet.SIX_FOUR] = "10-15";
		labels[Bet.SIX_FIVE] = "13-18";
		labels[Bet.SIX_SIX] = "16-21";
		labels[Bet.SIX_SEVEN] = "19-24";
		labels[Bet.SIX_EIGHT] = "22-27";
		labels[Bet.SIX_NINE] = "25-30";
		labels[Bet.SIX_TEN] = "28-33";
		labels[Bet.SIX_ELEVEN] = "31-36";

		// Label the bets covering 0 and 00
		labels[94] = "0,00";
		// Indices 94 to 98 have no named constants, and computePayout tests these same literal
		// numbers, so a change to one of the two places must be matched in the other.
		labels[95] = "0,1,2";
		labels[96] = "0, 00,2";
		labels[97] = "00,2,3";
		labels[98] = "0,00,1,2,3";

		// Label the three-line bets
		labels[Bet.THREE_ONE] = "1-3";
		// Three-line labels also step by 3 but do not overlap, giving one bet per row from 1-3 up
		// to 34-36.
		labels[Bet.THREE_TWO] = "4-6";
		labels[Bet.THREE_THREE] = "7-9";
		labels[Bet.THREE_FOUR] = "10-12";
		labels[Bet.THREE_FIVE] = "13-15";
		labels[Bet.THREE_SIX] = "16-18";
		labels[Bet.THREE_SEVEN] = "19-21";
		labels[Bet.THREE_EIGHT] = "22-24";
		labels[Bet.THREE_NINE] = "25-27";
		labels[Bet.THREE_TEN] = "28-30";
		labels[Bet.THREE_ELEVEN] = "31-33";
		labels[Bet.THREE_TWELVE] = "34-36";

		// Label the two-number bets
		labels[Bet.DOUBLE_ONE] = "0 00";
		// Each two-number label is its pair of pockets separated by a space, covering pairs side
		// by side in a row (1 2) and pairs one row apart (1 4).
		labels[Bet.DOUBLE_TWO] = "0 1";
		labels[Bet.DOUBLE_THREE] = "0 2";
		labels[Bet.DOUBLE_FOUR] = "00 2";
		labels[Bet.DOUBLE_FIVE] = "00 3";
		labels[Bet.DOUBLE_SIX] = "1 2";
		labels[Bet.DOUBLE_SEVEN] = "1 4";
		labels[Bet.DOUBLE_EIGHT] = "2 3";
		labels[Bet.DOUBLE_NINE] = "2 5";
		labels[Bet.DOUBLE_TEN] = "3 6";
		labels[Bet.DOUBLE_ELEVEN] = "4 5";
		labels[Bet.DOUBLE_TWELVE] = "4 7";
		labels[Bet.DOUBLE_THIRTEEN] = "5 6";
		labels[Bet.DOUBLE_FOURTEEN] = "5 8";
		labels[Bet.DOUBLE_FIFTEEN] = "6 9";
		labels[Bet.DOUBLE_SIXTEEN] = "7 8";
		labels[Bet.DOUBLE_SEVENTEEN] = "7 10";
		labels[Bet.DOUBLE_EIGHTEEN] = "8 9";
		labels[Bet.DOUBLE_NINETEEN] = "8 11";
		labels[Bet.DOUBLE_TWENTY] = "9 12";
		labels[Bet.DOUBLE_TWENTY_ONE] = "10 11";
		labels[Bet.DOUBLE_TWENTY_TWO] = "10 13";
		labels[Bet.DOUBLE_TWENTY_THREE] = "11 12";
		labels[Bet.DOUBLE_TWENTY_FOUR] = "11 14";
		labels[Bet.DOUBLE_TWENTY_FIVE] = "12 15";
		labels[Bet.DOUBLE_TWENTY_SIX] = "13 14";
		labels[Bet.DOUBLE_TWENTY_SEVEN] = "13 16";
		labels[Bet.DOUBLE_TWENTY_EIGHT] = "14 15";
		labels[Bet.DOUBLE_TWENTY_NINE] = "14 17";
		labels[Bet.DOUBLE_THIRTY] = "15 18";
		labels[Bet.DOUBLE_THIRTY_ONE] = "16 17";
		labels[Bet.DOUBLE_THIRTY_TWO] = "16 19";
		labels[Bet.DOUBLE_THIRTY_THREE] = "17 18";
		labels[Bet.DOUBLE_THIRTY_FOUR] = "17 20";
		labels[Bet.DOUBLE_THIRTY_FIVE] = "18 21";
		labels[Bet.DOUBLE_THIRTY_SIX] = "19 20";
		labels[Bet.DOUBLE_THIRTY_SEVEN] = "19 22";
		labels[Bet.DOUBLE_THIRTY_EIGHT] = "20 21";
		labels[Bet.DOUBLE_THIRTY_NINE] = "20 23";
		labels[Bet.DOUBLE_FORTY] = "21 24";
		labels[Bet.DOUBLE_FORTY_ONE] = "22 23";
		labels[Bet.DOUBLE_FORTY_TWO] = "22 25";
		labels[Bet.DOUBLE_FORTY_THREE] = "23 24";
		labels[Bet.DOUBLE_FORTY_FOUR] = "23 26";
		labels[Bet.DOUBLE_FORTY_FIVE] = "24 27";
		labels[Bet.DOUBLE_FORTY_SIX] = "25 26";
		labels[Bet.DOUBLE_FORTY_SEVEN] = "25 28";
		labels[Bet.DOUBLE_FORTY_EIGHT] = "26 27";
		labels[Bet.DOUBLE_FORTY_NINE] = "26 29";
		labels[Bet.DOUBLE_FIFTY] = "27 30";
		labels[Bet.DOUBLE_FIFTY_ONE] = "28 29";
		labels[Bet.DOUBLE_FIFTY_TWO] = "28 31";
		labels[Bet.DOUBLE_FIFTY_THREE] = "29 30";
		labels[Bet.DOUBLE_FIFTY_FOUR] = "29 32";
		labels[Bet.DOUBLE_FIFTY_FIVE] = "30 33";
		labels[Bet.DOUBLE_FIFTY_SIX] = "31 32";
		labels[Bet.DOUBLE_FIFTY_SEVEN] = "31 34";
		labels[Bet.DOUBLE_FIFTY_EIGHT] = "32 33";
		labels[Bet.DOUBLE_FIFTY_NINE] = "32 35";
		labels[Bet.DOUBLE_SIXTY] = "33 36";
		labels[Bet.DOUBLE_SIXTY_ONE] = "34 35";
		labels[Bet.DOUBLE_SIXTY_TWO] = "35 36";

		// Label the four-number bets
		labels[Bet.FOUR_ONE] = "1 2 4 5";
		// Each four-number label names a block of four pockets from two adjacent rows; the next
		// block shifts one column right, then moves down a row (1 2 4 5, 2 3 5 6, 4 5 7 8).
		labels[Bet.FOUR_TWO] = "2 3 5 6";
		labels[Bet.FOUR_THREE] = "4 5 7 8";
		labels[Bet.FOUR_FOUR] = "5 6 8 9";
		labels[Bet.FOUR_FIVE] = "7 8 10 11";
		labels[Bet.FOUR_SIX] = "8 9 11 12";
		labels[Bet.FOUR_SEVEN] = "10 11 13 14";
		labels[Bet.FOUR_EIGHT] = "11 12 14 15";
		labels[Bet.FOUR_NINE] = "13 14 16 17";
		labels[Bet.FOUR_TEN] = "14 15 17 18";
		labels[Bet.FOUR_ELEVEN] = "16 17 19 20";
		labels[Bet.FOUR_TWELVE] = "17 18 20 21";
		labels[Bet.FOUR_THIRTEEN] = "19 20 22 23";
		labels[Bet.FOUR_FOURTEEN] = "20 21 23 24";
		labels[Bet.FOUR_FIFTEEN] = "22 23 25 26";
		labels[Bet.FOUR_SIXTEEN] = "23 24 26 27";
		labels[Bet.FOUR_SEVENTEEN] = "25 26 28 29";
		labels[Bet.FOUR_EIGHTEEN] = "26 27 29 30";
		labels[Bet.FOUR_NINETEEN] = "28 29 31 32";
		labels[Bet.FOUR_TWENTY] = "29 30 32 33";
		labels[Bet.FOUR_TWENTY_ONE] = "31 32 34 35";
		labels[Bet.FOUR_TWENTY_TWO] = "32 33 35 36";
	}

	// Index numbers of the bets
	public static final int LOW = 50;
	public static final int HIGH = 51;
	public static final int EVEN = 52;
	public static final int ODD = 53;
	public static final int RED = 54;
	public static final int BLACK = 55;
	public static final int DOZEN_ONE = 56;
	public static final int DOZEN_TWO = 57;
	public static final int DOZEN_THREE = 58;
	public static final int COLUMN_ONE = 59;
	public static final int COLUMN_TWO = 60;
	public static final int COLUMN_THREE = 61;
	/**
	 * Only the public constants above can be named from other packages, as StatsTracker does;
	 * these protected ones are reachable only within the bet package and from subclasses such as
	 * the trackers. The six-line block 65 to 75 pays 6, and the three-line block 80 to 91 below
	 * pays 12.
	 */
	protected static final int SIX_ONE = 65;
	protected static final int SIX_TWO = 66;
	protected static final int SIX_THREE = 67;
	protected static final int SIX_FOUR = 68;
	protected static final int SIX_FIVE = 69;
	protected static final int SIX_SIX = 70;
	protected static final int SIX_SEVEN = 71;
	protected static final int SIX_EIGHT = 72;
	protected static final int SIX_NINE = 73;
	protected static final int SIX_TEN = 74;
	protected static final int SIX_ELEVEN = 75;
	protected static final int THREE_ONE = 80;
	protected static final int THREE_TWO = 81;
	protected static final int THREE_THREE = 82;
	protected static final int THREE_FOUR = 83;
	protected static final int THREE_FIVE = 84;
	protected static final int THREE_SIX = 85;
	protected static final int THREE_SEVEN = 86;
	protected static final int THREE_EIGHT = 87;
	protected static final int THREE_NINE = 88;
	protected static final int THREE_TEN = 89;
	protected static final int THREE_ELEVEN = 90;
	protected static final int THREE_TWELVE = 91;
	/**
	 * DOUBLE_ONE through DOUBLE_SIXTY_TWO fill 100 to 161 without gaps, the exact range
	 * computePayout pays 18 for, so a split added past 161 needs that range widened too.
	 */
	protected static final int DOUBLE_ONE = 100;
	protected static final int DOUBLE_TWO = 101;
	protected static final int DOUBLE_THREE = 102;
	protected static final int DOUBLE_FOUR = 103;
	protected static final int DOUBLE_FIVE = 104;
	protected static final int DOUBLE_SIX = 105;
	protected static final int DOUBLE_SEVEN = 106;
	protected static final int DOUBLE_EIGHT = 107;
	protected static final int DOUBLE_NINE = 108;
	protected static final int DOUBLE_TEN = 109;
	protected static final int DOUBLE_ELEVEN = 110;
	protected static final int DOUBLE_TWELVE = 111;
	protected static final int DOUBLE_THIRTEEN = 112;
	protected static final int DOUBLE_FOURTEEN = 113;
	protected static final int DOUBLE_FIFTEEN = 114;
	protected static final int DOUBLE_SIXTEEN = 115;
	protected static final int DOUBLE_SEVENTEEN = 116;
	protected static final int DOUBLE_EIGHTEEN = 117;
	protected static final int DOUBLE_NINETEEN = 118;
	protected static final int DOUBLE_TWENTY = 119;
	protected static final int DOUBLE_TWENTY_ONE = 120;
	protected static final int DOUBLE_TWENTY_TWO = 121;
	protected static final int DOUBLE_TWENTY_THREE = 122;
	protected static final int DOUBLE_TWENTY_FOUR = 123;
	protected static final int DOUBLE_TWENTY_FIVE = 124;
	protected static final int DOUBLE_TWENTY_SIX = 125;
	protected static final int DOUBLE_TWENTY_SEVEN = 126;
	protected static final int DOUBLE_TWENTY_EIGHT = 127;
	protected static final int DOUBLE_TWENTY_NINE = 128;
	protected static final int DOUBLE_THIRTY = 129;
	protected static final int DOUBLE_THIRTY_ONE = 130;
	protected static final int DOUBLE_THIRTY_TWO = 131;
	protected static final int DOUBLE_THIRTY_THREE = 132;
	protected static final int DOUBLE_THIRTY_FOUR = 133;
	protected static final int DOUBLE_THIRTY_FIVE = 134;
	protected static final int DOUBLE_THIRTY_SIX = 135;
	protected static final int DOUBLE_THIRTY_SEVEN = 136;
	protected static final int DOUBLE_THIRTY_EIGHT = 137;
	protected static final int DOUBLE_THIRTY_NINE = 138;
	protected static final int DOUBLE_FORTY = 139;
	protected static final int DOUBLE_FORTY_ONE = 140;
	protected static final int DOUBLE_FORTY_TWO = 141;
	protected static final int DOUBLE_FORTY_THREE = 142;
	protected static final int DOUBLE_FORTY_FOUR = 143;
	protected static final int DOUBLE_FORTY_FIVE = 144;
	protected static final int DOUBLE_FORTY_SIX = 145;
	protected static final int DOUBLE_FORTY_SEVEN = 146;
	protected static final int DOUBLE_FORTY_EIGHT = 147;
	protected static final int DOUBLE_FORTY_NINE = 148;
	protected static final int DOUBLE_FIFTY = 149;
	protected static final int DOUBLE_FIFTY_ONE = 150;
	protected static final int DOUBLE_FIFTY_TWO = 151;
	protected static final int DOUBLE_FIFTY_THREE = 152;
	protected static final int DOUBLE_FIFTY_FOUR = 153;
	protected static final int DOUBLE_FIFTY_FIVE = 154;
	protected static final int DOUBLE_FIFTY_SIX = 155;
	protected static final int DOUBLE_FIFTY_SEVEN = 156;
	protected static final int DOUBLE_FIFTY_EIGHT = 157;
	protected static final int DOUBLE_FIFTY_NINE = 158;
	protected static final int DOUBLE_SIXTY = 159;
	protected static final int DOUBLE_SIXTY_ONE = 160;
	protected static final int DOUBLE_SIXTY_TWO = 161;
	/**
	 * FOUR_ONE through FOUR_TWENTY_TWO fill 165 to 186, the range computePayout pays 9 for.
	 */
	protected static final int FOUR_ONE = 165;
	protected static final int FOUR_TWO = 166;
	protected static final int FOUR_THREE = 167;
	protected static final int FOUR_FOUR = 168;
	protected static final int FOUR_FIVE = 169;
	protected static final int FOUR_SIX = 170;
	protected static final int FOUR_SEVEN = 171;
	protected static final int FOUR_EIGHT = 172;
	protected static final int FOUR_NINE = 173;
	protected static final int FOUR_TEN = 174;
	protected static final int FOUR_ELEVEN = 175;
	protected static final int FOUR_TWELVE = 176;
	protected static final int FOUR_THIRTEEN = 177;
	protected static final int FOUR_FOURTEEN = 178;
	protected static final int FOUR_FIFTEEN = 179;
	protected static final int FOUR_SIXTEEN = 180;
	protected static final int FOUR_SEVENTEEN = 181;
	protected static final int FOUR_EIGHTEEN = 182;
	protected static final int FOUR_NINETEEN = 183;
	protected static final int FOUR_TWENTY = 184;
	protected static final int FOUR_TWENTY_ONE = 185;
	protected static final int FOUR_TWENTY_TWO = 186;

	// Index number identifying this bet
	public int number;

	// Payout multiple for this bet
	protected int payout;

	/**
	 *
	 * @param number - index number of the bet, as listed above
	 */
	public Bet(int number) {
		super();
		// number must be set before computePayout runs because that method reads it. The payout is
		// derived only here, so assigning the public number field later changes getNumber and
		// toString but leaves the payout unchanged.
		this.number = number;
		computePayout();
	}

	/**
	 * Compute how much house pays out (as an integer multiple)
	 *
	 */
	private void computePayout() {
		// The first range that contains number sets the payout; no two ranges overlap, so their
		// order does not change the result. Example: new Bet(57) fails the 50 to 55 test, matches
		// 56 to 61 and gets 3, so a tracker with stake 10 reports getWinnings of 30. An index
		// outside every range, such as 62 or a negative number, leaves payout at the int default
		// of 0.
		if ((this.number >= 50) && (this.number <= 55)) {
			// Low-High, even-odd, and red-black
			this.payout = 2;
		}
		else if ((this.number >= 56) && (this.number <= 61)) {
			// Dozens and columns
			this.payout = 3;
		}
		else if ((this.number >= 0) && (this.number <= 37)) {
			// Straight up odds
			this.payout = 36;
		}
		else if ((this.number >= 65) && (this.number <= 75)) {
			// Six-line odds
			this.payout = 6;
		}
		else if ((this.number >= 80) && (this.number <= 91)) {
			// Three line odds
			this.payout = 12;
		}
		else if (this.number == 94) {
			// Split on '0' and '00'
			this.payout = 18;
		}
		else if ((this.number == 95) || (this.number == 97) || (this.number == 96)) {
			// Three-number bets touching '0' or '00'
			this.payout = 12;
		}
		else if (this.number == 98) {
			// Five-number bet ('0','00','1','2','3')
			this.payout = 7;
		}
		else if ((this.number >= 100) && (this.number <= 161)) {
			// Two-number odds
			this.payout = 18;
		}
		else if ((this.number >= 165) && (this.number <= 186)) {
			// Four-number odds
			this.payout = 9;
		}
	}

	/**
	 * Return the index number associated with this bet
	 */
	public int getNumber() {
		// Returns the same value as the public number field; StatsTracker passes it to
		// TaggedPocket.hasTag to decide whether a spin won this bet.
		return this.number;
	}

	/**
	 * Return a human-readable description of this bet
	 */
	@Override
	public String toString() {
		// The index is not range-checked, so an index with no label (such as 40) returns null, and
		// a negative index or one of 190 and above throws ArrayIndexOutOfBoundsException.
		return labels[this.number];
	}
}
