/*
 * Unit tests of OperaLogic.computerMove(level, pile one, pile two, pile three), which answers
 * "pile&count" or "" when every pile is empty. Its mistakes are random, so each check repeats the
 * call and judges the whole set of answers.
 */
package com.pelvario.game.wingold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 电脑下棋逻辑 (the computer's move). Its mistakes are random, so the move is checked over many
 * calls: every answer must be legal, and the XOR move must be among them.
 */
public class OperaLogicTest {
	private final OperaLogic logic = new OperaLogic();

	@Test
	public void takesXorMoveOrALegalMistake() {
		// 5,2,3: taking 4 from pile one leaves 1^2^3 == 0; mistakes take 1..3 from pile three
		int xorMoves = 0;
		for (int i = 0; i < 300; i++) {
			// The first argument is the level, and level "1" makes the most mistakes.
			String move = logic.computerMove("1", "5", "2", "3");
			if (move.equals("one&4")) {
				xorMoves++;
			} else {
				assertTrue(move, move.matches("three&[123]"));
			}
		}
		// Over 300 calls the XOR move and at least one mistake must both appear.
		assertTrue(xorMoves > 0 && xorMoves < 300);
	}

	@Test
	public void mistakesThinOutAsLevelRises() {
		// Each level is sampled with 300 calls of the same 5,2,3 position.
		assertTrue(mistakes("1") > mistakes("30"));
	}

	@Test
	public void lonePileTakenWholeAndEmptyPilesGiveNothing() {
		assertEquals("two&6", logic.computerMove("1", "0", "6", "0"));
		assertEquals("", logic.computerMove("1", "0", "0", "0"));
	}

	@Test
	public void withoutXorMoveTakesLegallyFromLastPile() {
		// 1^2^3 == 0 already: no move reaches 0, so 1..3 are taken from pile three
		for (int i = 0; i < 100; i++) {
			String move = logic.computerMove("5", "1", "2", "3");
			assertTrue(move, move.matches("three&[123]"));
		}
	}

	private int mistakes(String level) {
		int mistakes = 0;
		for (int i = 0; i < 300; i++) {
			if (!logic.computerMove(level, "5", "2", "3").equals("one&4")) {
				mistakes++;
			}
		}
		return mistakes;
	}
}
