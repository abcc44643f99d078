/*
 * Supplies fixed lookup tables for reading styled attributes: int arrays that list attribute
 * resource ids, and int constants that name positions inside those arrays. A caller passes one
 * array to the styled-attribute lookup and then reads each result slot with an index constant. A
 * constant is therefore only correct together with the array it was written for, and the order of
 * ids in that array must not change under it. Within a set, ids appear in ascending order, with
 * any smaller ids ahead of the larger ones. Nothing here is computed; every field is static final
 * and set once when the class initialises.
 */
package app.ui.attr;

/**
 * Attribute resource id sets and the index constants used to read them from styled attributes.
 */
public final class AttrIds {

	// Indexes into the attribute sets below
	public static final int index_1 = 2;
	/**
	 * Values repeat and do not follow the name order: index_2, index_5 and index_9 are all 0 while
	 * index_8 is 64. Neither the number in a name nor a shared value ties a constant to one set,
	 * and nothing in this class records which set a constant belongs to.
	 */
	public static final int index_2 = 0;
	/**
	 * These are compile-time constants, so javac copies each value into every class that reads it;
	 * after a number here changes, those callers keep the old position until they are recompiled.
	 * A position of 15 also needs a set of at least 16 ids: attrs_1 with 29 qualifies, attrs_7
	 * with 8 does not.
	 */
	public static final int index_3 = 15;
	public static final int index_4 = 1;
	public static final int index_5 = 0;
	public static final int index_6 = 1;
	public static final int index_7 = 10;
	/**
	 * A position of 64 only falls inside a set of 65 or more ids. Few sets below are that long,
	 * for example attrs_63 with 76 ids and attrs_125 with 67, while most, such as attrs_1 with 29,
	 * are far shorter.
	 */
	public static final int index_8 = 64;
	public static final int index_9 = 0;
	public static final int index_10 = 16;
	public static final int index_11 = 2;
	public static final int index_12 = 1;
	public static final int index_13 = 2;
	public static final int index_14 = 11;
	public static final int index_15 = 65;
	/**
	 * Together with index_8 (64) and index_23 (66), this is one of just three values above 63 in
	 * the block, so it can only pair with the longest sets.
	 */
	public static final int index_16 = 1;
	public static final int index_17 = 0;
	public static final int index_18 = 0;
	public static final int index_19 = 19;
	public static final int index_20 = 2;
	public static final int index_21 = 3;
	public static final int index_22 = 12;
	/**
	 * 66 is the largest value in the block. attrs_125 holds 67 ids, so 66 is exactly its last
	 * position, and any set read with this constant needs at least 67 entries.
	 */
	public static final int index_23 = 66;
	public static final int index_24 = 3;
	public static final int index_25 = 1;
	public static final int index_26 = 1;
	public static final int index_27 = 20;
	public static final int index_28 = 0;
	public static final int index_29 = 3;
	public static final int index_30 = 4;
	public static final int index_31 = 13;
	public static final int index_32 = 0;
	public static final int index_33 = 4;
	public static final int index_34 = 1;
	public static final int index_35 = 4;
	public static final int index_36 = 5;
	public static final int index_37 = 14;
	public static final int index_38 = 0;
	public static final int index_39 = 1;
	public static final int index_40 = 5;
	/**
	 * index_41 and index_42 are both 0 and sit side by side. Each set starts counting at 0, so two
	 * constants with one value can still serve different sets.
	 */
	public static final int index_41 = 0;
	public static final int index_42 = 0;
	public static final int index_43 = 2;
	public static final int index_44 = 5;
	public static final int index_45 = 6;
	public static final int index_46 = 15;
	public static final int index_47 = 1;
	public static final int index_48 = 2;
	public static final int index_49 = 6;
	public static final int index_50 = 1;
	public static final int index_51 = 1;
	public static final int index_52 = 6;
	public static final int index_53 = 7;
	public static final int index_54 = 16;
	public static final int index_55 = 2;
	public static final int index_56 = 3;
	public static final int index_57 = 7;
	public static final int index_58 = 2;
	public static final int index_59 = 0;
	public static final int index_60 = 2;
	public static final int index_61 = 9;
	public static final int index_62 = 8;
	public static final int index_63 = 17;
	public static final int index_64 = 4;
	public static final int index_65 = 8;
	public static final int index_66 = 1;
	public static final int index_67 = 0;
	public static final int index_68 = 10;
	public static final int index_69 = 9;
	public static final int index_70 = 18;
	public static final int index_71 = 5;
	public static final int index_72 = 9;
	public static final int index_73 = 0;
	public static final int index_74 = 2;
	public static final int index_75 = 1;
	public static final int index_76 = 1;
	public static final int index_77 = 10;
	public static final int index_78 = 19;
	public static final int index_79 = 0;
	public static final int index_80 = 6;
	public static final int index_81 = 10;
	public static final int index_82 = 1;
	public static final int index_83 = 2;
	public static final int index_84 = 2;
	public static final int index_85 = 0;
	public static final int index_86 = 11;
	public static final int index_87 = 20;
	public static final int index_88 = 1;
	public static final int index_89 = 7;
	public static final int index_90 = 11;
	public static final int index_91 = 2;
	public static final int index_92 = 3;
	public static final int index_93 = 3;
	public static final int index_94 = 2;
	public static final int index_95 = 12;
	public static final int index_96 = 21;
	public static final int index_97 = 2;
	public static final int index_98 = 8;
	public static final int index_99 = 12;
	public static final int index_100 = 3;
	public static final int index_101 = 4;
	public static final int index_102 = 4;
	public static final int index_103 = 3;
	public static final int index_104 = 13;
	public static final int index_105 = 22;
	public static final int index_106 = 3;
	public static final int index_107 = 9;
	public static final int index_108 = 13;
	public static final int index_109 = 4;
	public static final int index_110 = 6;
	public static final int index_111 = 4;
	public static final int index_112 = 14;
	public static final int index_113 = 23;
	public static final int index_114 = 4;
	public static final int index_115 = 10;
	public static final int index_116 = 14;
	public static final int index_117 = 5;
	public static final int index_118 = 7;
	public static final int index_119 = 5;
	public static final int index_120 = 15;
	public static final int index_121 = 24;
	public static final int index_122 = 5;
	public static final int index_123 = 11;
	public static final int index_124 = 15;
	public static final int index_125 = 6;
	public static final int index_126 = 8;
	public static final int index_127 = 6;
	public static final int index_128 = 16;
	public static final int index_129 = 25;
	public static final int index_130 = 6;
	public static final int index_131 = 16;
	public static final int index_132 = 7;
	public static final int index_133 = 9;
	public static final int index_134 = 7;
	public static final int index_135 = 17;
	public static final int index_136 = 26;
	public static final int index_137 = 7;
	public static final int index_138 = 1;
	public static final int index_139 = 17;
	public static final int index_140 = 8;
	public static final int index_141 = 8;
	public static final int index_142 = 18;
	public static final int index_143 = 27;
	public static final int index_144 = 2;
	public static final int index_145 = 18;
	public static final int index_146 = 9;
	public static final int index_147 = 0;
	public static final int index_148 = 9;
	public static final int index_149 = 19;
	public static final int index_150 = 28;
	public static final int index_151 = 3;
	public static final int index_152 = 19;
	public static final int index_153 = 10;
	public static final int index_154 = 1;
	public static final int index_155 = 10;
	public static final int index_156 = 20;
	public static final int index_157 = 29;
	public static final int index_158 = 4;
	public static final int index_159 = 20;
	public static final int index_160 = 11;
	public static final int index_161 = 2;
	public static final int index_162 = 11;
	public static final int index_163 = 21;
	public static final int index_164 = 30;
	public static final int index_165 = 5;
	public static final int index_166 = 21;
	public static final int index_167 = 12;
	public static final int index_168 = 3;
	public static final int index_169 = 12;
	public static final int index_170 = 22;
	public static final int index_171 = 31;
	public static final int index_172 = 6;
	public static final int index_173 = 22;
	public static final int index_174 = 13;
	public static final int index_175 = 4;
	public static final int index_176 = 13;
	public static final int index_177 = 23;
	public static final int index_178 = 32;
	public static final int index_179 = 7;
	public static final int index_180 = 23;
	public static final int index_181 = 14;
	public static final int index_182 = 5;
	public static final int index_183 = 14;
	public static final int index_184 = 24;
	public static final int index_185 = 33;
	public static final int index_186 = 8;
	public static final int index_187 = 24;
	public static final int index_188 = 15;
	public static final int index_189 = 6;
	public static final int index_190 = 15;
	public static final int index_191 = 25;
	public static final int index_192 = 34;
	public static final int index_193 = 25;
	public static final int index_194 = 16;
	public static final int index_195 = 7;
	public static final int index_196 = 16;
	public static final int index_197 = 35;
	public static final int index_198 = 26;
	public static final int index_199 = 17;
	public static final int index_200 = 8;
	public static final int index_201 = 17;
	public static final int index_202 = 0;
	public static final int index_203 = 36;
	public static final int index_204 = 27;
	public static final int index_205 = 18;
	public static final int index_206 = 0;
	public static final int index_207 = 9;
	public static final int index_208 = 18;
	public static final int index_209 = 1;
	public static final int index_210 = 37;
	public static final int index_211 = 0;
	public static final int index_212 = 28;
	public static final int index_213 = 19;
	public static final int index_214 = 1;
	public static final int index_215 = 19;
	public static final int index_216 = 2;
	public static final int index_217 = 38;
	public static final int index_218 = 1;
	public static final int index_219 = 29;
	public static final int index_220 = 20;
	public static final int index_221 = 2;
	public static final int index_222 = 0;
	public static final int index_223 = 20;
	public static final int index_224 = 3;
	public static final int index_225 = 39;
	public static final int index_226 = 2;
	public static final int index_227 = 30;
	public static final int index_228 = 21;
	public static final int index_229 = 3;
	public static final int index_230 = 1;
	public static final int index_231 = 21;
	public static final int index_232 = 4;
	public static final int index_233 = 40;
	public static final int index_234 = 3;
	public static final int index_235 = 31;
	public static final int index_236 = 22;
	public static final int index_237 = 2;
	public static final int index_238 = 5;
	public static final int index_239 = 41;
	public static final int index_240 = 4;
	public static final int index_241 = 32;
	public static final int index_242 = 3;
	public static final int index_243 = 0;
	public static final int index_244 = 6;
	public static final int index_245 = 42;
	public static final int index_246 = 5;
	public static final int index_247 = 33;
	public static final int index_248 = 0;
	/**
	 * Position 0 is the first id of whichever set is read; for attrs_35, attrs_36, attrs_38 and
	 * attrs_63 that is the same id, 16842948, since all four open with it.
	 */
	public static final int index_249 = 0;
	public static final int index_250 = 4;
	public static final int index_251 = 0;
	public static final int index_252 = 7;
	public static final int index_253 = 43;
	public static final int index_254 = 6;
	public static final int index_255 = 34;
	public static final int index_256 = 1;
	public static final int index_257 = 1;
	public static final int index_258 = 5;
	public static final int index_259 = 1;
	public static final int index_260 = 8;
	public static final int index_261 = 44;
	public static final int index_262 = 7;
	public static final int index_263 = 35;
	public static final int index_264 = 2;
	public static final int index_265 = 6;
	public static final int index_266 = 2;
	public static final int index_267 = 9;
	public static final int index_268 = 45;
	public static final int index_269 = 8;
	public static final int index_270 = 36;
	public static final int index_271 = 7;
	public static final int index_272 = 3;
	public static final int index_273 = 10;
	public static final int index_274 = 46;
	public static final int index_275 = 0;
	public static final int index_276 = 9;
	public static final int index_277 = 37;
	public static final int index_278 = 0;
	public static final int index_279 = 11;
	public static final int index_280 = 4;
	public static final int index_281 = 12;
	public static final int index_282 = 47;
	public static final int index_283 = 1;
	public static final int index_284 = 10;
	public static final int index_285 = 39;
	public static final int index_286 = 1;
	public static final int index_287 = 12;
	public static final int index_288 = 0;
	public static final int index_289 = 5;
	public static final int index_290 = 14;
	/**
	 * Positions in the forties and above, like 48 here, fit only attrs_18, attrs_35, attrs_36,
	 * attrs_38, attrs_63 and attrs_125; every other set holds 42 ids or fewer.
	 */
	public static final int index_291 = 48;
	public static final int index_292 = 2;
	public static final int index_293 = 11;
	public static final int index_294 = 40;
	public static final int index_295 = 2;
	public static final int index_296 = 6;
	public static final int index_297 = 49;
	public static final int index_298 = 3;
	public static final int index_299 = 12;
	public static final int index_300 = 41;
	public static final int index_301 = 3;
	public static final int index_302 = 0;
	public static final int index_303 = 7;
	public static final int index_304 = 0;
	public static final int index_305 = 50;
	public static final int index_306 = 4;
	public static final int index_307 = 13;
	public static final int index_308 = 4;
	public static final int index_309 = 1;
	public static final int index_310 = 0;
	public static final int index_311 = 51;
	public static final int index_312 = 5;
	public static final int index_313 = 14;
	public static final int index_314 = 0;
	public static final int index_315 = 5;
	public static final int index_316 = 2;
	public static final int index_317 = 1;
	public static final int index_318 = 0;
	public static final int index_319 = 52;
	public static final int index_320 = 6;
	public static final int index_321 = 15;
	public static final int index_322 = 1;
	public static final int index_323 = 6;
	public static final int index_324 = 2;
	public static final int index_325 = 1;
	public static final int index_326 = 53;
	public static final int index_327 = 7;
	public static final int index_328 = 16;
	public static final int index_329 = 2;
	public static final int index_330 = 7;
	public static final int index_331 = 3;
	public static final int index_332 = 2;
	public static final int index_333 = 54;
	public static final int index_334 = 17;
	public static final int index_335 = 3;
	public static final int index_336 = 8;
	public static final int index_337 = 0;
	public static final int index_338 = 4;
	public static final int index_339 = 3;
	public static final int index_340 = 55;
	public static final int index_341 = 18;
	public static final int index_342 = 4;
	public static final int index_343 = 9;
	public static final int index_344 = 1;
	public static final int index_345 = 5;
	public static final int index_346 = 4;
	public static final int index_347 = 56;
	public static final int index_348 = 0;
	public static final int index_349 = 19;
	public static final int index_350 = 5;
	public static final int index_351 = 10;
	public static final int index_352 = 6;
	public static final int index_353 = 5;
	public static final int index_354 = 59;
	public static final int index_355 = 1;
	public static final int index_356 = 20;
	public static final int index_357 = 6;
	public static final int index_358 = 0;
	public static final int index_359 = 11;
	public static final int index_360 = 0;
	public static final int index_361 = 7;
	public static final int index_362 = 0;
	public static final int index_363 = 6;
	public static final int index_364 = 60;
	public static final int index_365 = 2;
	public static final int index_366 = 1;
	public static final int index_367 = 12;
	public static final int index_368 = 1;
	public static final int index_369 = 8;
	public static final int index_370 = 7;
	public static final int index_371 = 61;
	public static final int index_372 = 0;
	public static final int index_373 = 13;
	public static final int index_374 = 9;
	public static final int index_375 = 8;
	public static final int index_376 = 62;
	public static final int index_377 = 3;
	public static final int index_378 = 1;
	public static final int index_379 = 14;
	public static final int index_380 = 0;
	public static final int index_381 = 0;
	public static final int index_382 = 9;
	/**
	 * With a value of 63, the last constant in the block needs a set of at least 64 ids, which
	 * attrs_18, attrs_35, attrs_36, attrs_38, attrs_63 and attrs_125 each provide.
	 */
	public static final int index_383 = 63;

	// Attribute resource id sets
	public static final int[] attrs_1 = { 2130968656, 2130968663, 2130968664, 2130968902, 2130968903, 2130968904,
			2130968905, 2130968906, 2130968907, 2130968950, 2130968992, 2130968993, 2130969030, 2130969158,
			2130969165, 2130969174, 2130969175, 2130969179, 2130969201, 2130969228, 2130969370, 2130969540,
			2130969601, 2130969618, 2130969619, 2130969775, 2130969779, 2130969924, 2130969938 };

	/**
	 * A single id, so 0 is its only valid position and only constants holding 0 can read it. The
	 * same id also opens attrs_40, attrs_65 and attrs_96.
	 */
	public static final int[] attrs_2 = { 16842931 };

	/**
	 * Its one id recurs inside larger sets at other positions, such as 0 in attrs_25 and 11 in
	 * attrs_35. A result read through this set still uses position 0.
	 */
	public static final int[] attrs_3 = { 16843071 };

	/**
	 * Holds no ids, so no position, not even 0, lies inside it; any index constant applied to a
	 * result built from it is out of range.
	 */
	public static final int[] attrs_4 = {};

	/**
	 * Shares five ids with attrs_1 but not their positions: 2130969158 is at 13 in attrs_1 and at
	 * 3 here. An index written for one of these sets reads a different attribute in the other.
	 */
	public static final int[] attrs_5 = { 2130968656, 2130968663, 2130968814, 2130969158, 2130969779, 2130969938 };

	public static final int[] attrs_6 = { 2130969056, 2130969208 };

	/**
	 * Eight ids, one small id ahead of seven larger ones, giving positions 0 to 7. A constant such
	 * as index_7 = 10 cannot apply here.
	 */
	public static final int[] attrs_7 = { 16842994, 2130968720, 2130968721, 2130969356, 2130969357, 2130969536,
			2130969709, 2130969723 };

	/**
	 * Holds, element for element, the same six ids as attrs_116, so a position valid for one reads
	 * the same attribute in the other. Each initializer creates its own array object, so a change
	 * to the elements of one leaves the other as it was.
	 */
	public static final int[] attrs_8 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	/**
	 * Its second id is the only id of attrs_117 and the first of attrs_10. That attribute
	 * therefore sits at 1 here but at 0 in the other two sets.
	 */
	public static final int[] attrs_9 = { 16842960, 16843161 };

	public static final int[] attrs_10 = { 16843161, 16843849, 16843850, 16843851 };

	/**
	 * Eight ids. 2130969030 at position 3 is also the sole id of attrs_43 and appears at 12 in
	 * attrs_1.
	 */
	public static final int[] attrs_11 = { 16842964, 16843919, 16844096, 2130969030, 2130969057, 2130969344,
			2130969345, 2130969762 };

	public static final int[] attrs_12 = { 2130969753, 2130969754, 2130969757, 2130969758 };

	/**
	 * Three ids, so valid positions are 0 to 2; a larger constant such as index_3 = 15 falls
	 * outside it.
	 */
	public static final int[] attrs_13 = { 2130969339, 2130969340, 2130969341 };

	public static final int[] attrs_14 = { 16843033, 2130969744, 2130969922, 2130969923 };

	public static final int[] attrs_15 = { 16843074, 2130969913, 2130969914, 2130969915 };

	/**
	 * All seven ids are small values, so unlike most sets this one has no larger ids at its end.
	 */
	public static final int[] attrs_16 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };

	/**
	 * 22 ids. It shares 2130969125, 2130969134, 2130969830 and 2130969888 with attrs_123, where
	 * they are the last four ids at positions 12 to 15. Here they sit at 16, 17, 20 and 21.
	 */
	public static final int[] attrs_17 = { 16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653,
			2130969009, 2130969010, 2130969011, 2130969012, 2130969014, 2130969015, 2130969016, 2130969017,
			2130969034, 2130969091, 2130969125, 2130969134, 2130969259, 2130969347, 2130969830, 2130969888 };

	/**
	 * The longest set: 127 ids at positions 0 to 126, against at most 124 in any other. Only its
	 * first two ids are small values; everything from position 2 on is in the larger range.
	 */
	public static final int[] attrs_18 = { 16842839, 16842926, 2130968582, 2130968583, 2130968584, 2130968585,
			2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968592, 2130968593,
			2130968594, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968612, 2130968613, 2130968614, 2130968618, 2130968622, 2130968623, 2130968624,
			2130968625, 2130968648, 2130968694, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
			2130968723, 2130968724, 2130968761, 2130968771, 2130968827, 2130968829, 2130968831, 2130968834,
			2130968835, 2130968836, 2130968838, 2130968855, 2130968857, 2130968868, 2130968918, 2130968982,
			2130968987, 2130968988, 2130968998, 2130969003, 2130969021, 2130969022, 2130969026, 2130969027,
			2130969029, 2130969174, 2130969194, 2130969352, 2130969353, 2130969354, 2130969355, 2130969358,
			2130969359, 2130969360, 2130969361, 2130969362, 2130969363, 2130969364, 2130969365, 2130969366,
			2130969570, 2130969571, 2130969572, 2130969600, 2130969602, 2130969627, 2130969630, 2130969631,
			2130969632, 2130969666, 2130969674, 2130969676, 2130969677, 2130969736, 2130969737, 2130969792,
			2130969856, 2130969858, 2130969859, 2130969860, 2130969862, 2130969863, 2130969864, 2130969865,
			2130969876, 2130969877, 2130969941, 2130969942, 2130969944, 2130969945, 2130970006, 2130970041,
			2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049,
			2130970050 };

	public static final int[] attrs_19 = { 2130968657, 2130968667, 2130968668, 2130968670, 2130968671, 2130968672,
			2130969176, 2130969177, 2130969437, 2130969548, 2130970004, 2130970005 };

	public static final int[] attrs_20 = { 16843065, 2130969163, 2130969203, 2130969479, 2130969694, 2130969696,
			2130969955, 2130969958, 2130969960 };

	/**
	 * Its last three ids, 2130969562, 2130969564 and 2130969565, sit at positions 9 to 11 here and
	 * at 3 to 5 in attrs_57.
	 */
	public static final int[] attrs_21 = { 2130968665, 2130969030, 2130969074, 2130969075, 2130969076, 2130969077,
			2130969078, 2130969166, 2130969539, 2130969562, 2130969564, 2130969565 };

	public static final int[] attrs_22 = { 16843072, 2130969222 };

	/**
	 * 22 ids. Positions 13 to 19 hold, in the same order, the seven ids of attrs_57, so position p
	 * there matches p + 13 here; for example, 2130969568 is 6 in attrs_57 and 19 in this set.
	 */
	public static final int[] attrs_23 = { 16843039, 16843040, 16843840, 2130968665, 2130968681, 2130968682,
			2130968683, 2130968684, 2130968685, 2130968687, 2130968688, 2130968689, 2130969149, 2130969393,
			2130969394, 2130969395, 2130969562, 2130969564, 2130969565, 2130969568, 2130969687, 2130969690 };

	public static final int[] attrs_24 = { 2130968633 };

	/**
	 * Thirteen ids. 2130968914 is at 12 here but at 6 in attrs_110, which also holds 2130968910
	 * and 2130968913 that this set lacks.
	 */
	public static final int[] attrs_25 = { 16843071, 16843072, 2130968729, 2130968730, 2130968731, 2130968733,
			2130968734, 2130968735, 2130968908, 2130968909, 2130968911, 2130968912, 2130968914 };

	/**
	 * 42 ids at positions 0 to 41. The pair that makes up attrs_79 sits at 37 and 38, followed by
	 * three more ids.
	 */
	public static final int[] attrs_26 = { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
			2130968764, 2130968765, 2130968769, 2130968770, 2130968772, 2130968773, 2130968774, 2130968776,
			2130968777, 2130968778, 2130968779, 2130968780, 2130968781, 2130968782, 2130968787, 2130968788,
			2130968789, 2130968791, 2130968807, 2130968808, 2130968809, 2130968810, 2130968811, 2130968812,
			2130968813, 2130969046, 2130969164, 2130969180, 2130969185, 2130969645, 2130969687, 2130969690,
			2130969704, 2130969878, 2130969894 };

	/**
	 * Both this set and attrs_72 end with 2130969681 and 2130969726, at 4 and 6 here but at 1 and
	 * 2 in attrs_72.
	 */
	public static final int[] attrs_27 = { 2130968763, 2130968783, 2130968784, 2130968785, 2130969681, 2130969724,
			2130969726 };

	public static final int[] attrs_28 = { 2130969204, 2130969206, 2130969207 };

	public static final int[] attrs_29 = { 2130968803, 2130968806 };

	public static final int[] attrs_30 = { 2130968804, 2130969424, 2130969682 };

	public static final int[] attrs_31 = { 2130968818, 2130968819, 2130968820, 2130968916, 2130969059, 2130969060,
			2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969073, 2130969142,
			2130969441, 2130969654, 2130969656, 2130969763, 2130969924, 2130969926, 2130969927, 2130969935,
			2130969940 };

	public static final int[] attrs_32 = { 2130969269, 2130969270 };

	/**
	 * 16843173 at position 0 also opens attrs_55 and sits at 2 in attrs_93.
	 */
	public static final int[] attrs_33 = { 16843173, 16843551, 16844359, 2130968634, 2130969253 };

	public static final int[] attrs_34 = { 16843015, 2130968718, 2130968725, 2130968726 };

	/**
	 * 124 ids. 16843551 is at 13 here but at 15 in attrs_38, because attrs_38 has 16843189 and
	 * 16843190 ahead of it. Positions drift further wherever one set holds an id the other lacks.
	 */
	public static final int[] attrs_35 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968637, 2130968638, 2130968676, 2130968677, 2130968678, 2130968752, 2130968897, 2130968898,
			2130969008, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110, 2130969111,
			2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119, 2130969120,
			2130969121, 2130969122, 2130969123, 2130969151, 2130969271, 2130969272, 2130969273, 2130969274,
			2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
			2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
			2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298,
			2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306,
			2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314,
			2130969315, 2130969316, 2130969318, 2130969319, 2130969323, 2130969324, 2130969325, 2130969326,
			2130969327, 2130969328, 2130969329, 2130969332, 2130969343, 2130969517, 2130969518, 2130969581,
			2130969590, 2130969598, 2130969621, 2130969622, 2130969623, 2130969963, 2130969965, 2130969967,
			2130970011 };

	/**
	 * 115 ids. It opens with the same id as attrs_35, but its second id is 16842965 rather than
	 * 16842960, so the two sets part at position 1.
	 */
	public static final int[] attrs_36 = { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
			16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071,
			16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968676, 2130968677,
			2130968678, 2130968752, 2130968795, 2130968796, 2130968797, 2130968798, 2130968799, 2130968894,
			2130968897, 2130968898, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110,
			2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969119,
			2130969120, 2130969121, 2130969122, 2130969123, 2130969151, 2130969262, 2130969271, 2130969272,
			2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280,
			2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
			2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
			2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312,
			2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969323, 2130969324,
			2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969337, 2130969343 };

	public static final int[] attrs_37 = { 2130968900, 2130969594 };

	/**
	 * 122 ids. Unlike attrs_35 and attrs_36 it lacks 2130969289 and 2130969312; each missing id
	 * moves every later id one slot lower than it would sit if the id were present.
	 */
	public static final int[] attrs_38 = { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
			16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552,
			16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
			16843770, 16843840, 2130968637, 2130968638, 2130968676, 2130968677, 2130968678, 2130968752, 2130968893,
			2130968897, 2130968898, 2130968981, 2130969008, 2130969105, 2130969106, 2130969107, 2130969108,
			2130969109, 2130969110, 2130969111, 2130969112, 2130969113, 2130969114, 2130969115, 2130969116,
			2130969117, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969151, 2130969271,
			2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279,
			2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
			2130969288, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
			2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304,
			2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969313,
			2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969323, 2130969324, 2130969325,
			2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969343, 2130969517, 2130969518,
			2130969581, 2130969590, 2130969598, 2130969623, 2130969965, 2130969967 };

	public static final int[] attrs_39 = { 2130969252, 2130969761 };

	/**
	 * Seven ids, opening with the same id as attrs_2, so position 0 reads that attribute in both
	 * sets.
	 */
	public static final int[] attrs_40 = { 16842931, 2130969266, 2130969267, 2130969268, 2130969317, 2130969330,
			2130969331 };

	public static final int[] attrs_41 = { 2130968646, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
			2130968949, 2130968951, 2130968952, 2130968953, 2130969476 };

	public static final int[] attrs_42 = { 2130968644, 2130968645, 2130968673, 2130968826, 2130969013, 2130969147,
			2130969735, 2130969901 };

	/**
	 * The single id 2130969030 recurs at 1 in attrs_44, at 3 in attrs_11 and at 12 in attrs_1.
	 */
	public static final int[] attrs_43 = { 2130969030 };

	public static final int[] attrs_44 = { 2130968817, 2130969030, 2130969067, 2130969164, 2130969704, 2130969719 };

	/**
	 * 2130968679 is at 0 both here and in attrs_47, so a constant of 0 reads that attribute from
	 * either set; only this set has a position 1.
	 */
	public static final int[] attrs_45 = { 2130968679, 2130968680 };

	public static final int[] attrs_46 = { 16842766, 2130968665, 2130968666, 2130968693, 2130969030, 2130969046,
			2130969079, 2130969080, 2130969164, 2130969178, 2130969439, 2130969617, 2130969645, 2130969687,
			2130969690, 2130969704, 2130969995 };

	public static final int[] attrs_47 = { 2130968679 };

	public static final int[] attrs_48 = { 2130969239, 2130969349 };

	/**
	 * Seven consecutive ids from 2130969126 to 2130969132, so position p holds 2130969126 + p; for
	 * example, position 4 holds 2130969130.
	 */
	public static final int[] attrs_49 = { 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
			2130969132 };

	/**
	 * Its larger ids, 2130969124 and 2130969133 to 2130969135, border the run in attrs_49 without
	 * overlapping it. 2130969134 also appears in attrs_17 and attrs_123.
	 */
	public static final int[] attrs_50 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969124, 2130969133,
			2130969134, 2130969135, 2130969974 };

	public static final int[] attrs_51 = { 16843017, 16843264, 2130969143 };

	/**
	 * 16842961 is at 2 here but at 1 in attrs_53, which lacks the middle id 16842960.
	 */
	public static final int[] attrs_52 = { 16842755, 16842960, 16842961 };

	public static final int[] attrs_53 = { 16842755, 16842961 };

	public static final int[] attrs_54 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
			16843275, 16844048, 16844049, 16844050, 16844051 };

	public static final int[] attrs_55 = { 16843173, 16844052 };

	public static final int[] attrs_56 = { 2130968636, 2130968690, 2130968711, 2130968917, 2130968940, 2130969195,
			2130969196, 2130969197, 2130969198, 2130969560, 2130969647, 2130969648, 2130969649, 2130970033 };

	/**
	 * The same seven ids fill positions 13 to 19 of attrs_23. attrs_95 holds only 2130969562 and
	 * 2130969568 of them, at 3 and 4.
	 */
	public static final int[] attrs_57 = { 2130969393, 2130969394, 2130969395, 2130969562, 2130969564, 2130969565,
			2130969568 };

	/**
	 * 19 ids. Positions 1 to 11 equal positions 0 to 10 of attrs_129, so an index for those ids is
	 * one higher here.
	 */
	public static final int[] attrs_58 = { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843770, 16843840, 2130968942, 2130969145, 2130969517, 2130969519,
			2130969963, 2130969965, 2130969967 };

	public static final int[] attrs_59 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968942, 2130969145, 2130969517, 2130969519, 2130969965, 2130969967,
			2130970035, 2130970036, 2130970037, 2130970038, 2130970039 };

	public static final int[] attrs_60 = { 2130968942, 2130969008, 2130969145, 2130969250, 2130969519, 2130969581,
			2130969584, 2130969585, 2130969586, 2130969587, 2130969727, 2130969965 };

	/**
	 * Both this set and attrs_59 have 21 ids, and their first 16 are equal. From position 16 they
	 * differ: attrs_59 holds 2130970035 to 2130970039 there, while this set holds 2130970034 to
	 * 2130970038. 2130970035 is therefore at 16 in attrs_59 but at 17 here.
	 */
	public static final int[] attrs_61 = { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968942, 2130969145, 2130969517, 2130969519, 2130969965, 2130969967,
			2130970034, 2130970035, 2130970036, 2130970037, 2130970038 };

	public static final int[] attrs_62 = { 2130969145, 2130969519, 2130969520, 2130969521, 2130969550, 2130969552,
			2130969553, 2130969970, 2130969971, 2130969972, 2130970008, 2130970009, 2130970010 };

	/**
	 * 76 ids. Its last four, 2130969438 to 2130969482, at positions 72 to 75, appear in none of
	 * the other long sets that open with 16842948.
	 */
	public static final int[] attrs_63 = { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843701, 16843702, 2130968676, 2130968677, 2130968678, 2130968752, 2130968897, 2130968898, 2130969151,
			2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278,
			2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
			2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
			2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302,
			2130969303, 2130969304, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
			2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969318, 2130969319, 2130969323,
			2130969324, 2130969325, 2130969326, 2130969327, 2130969328, 2130969329, 2130969332, 2130969343,
			2130969438, 2130969443, 2130969478, 2130969482 };

	/**
	 * 16842948 is at position 1 here, one slot later than in the sets that open with it, because
	 * 16842927 precedes it.
	 */
	public static final int[] attrs_64 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968993, 2130969001,
			2130969473, 2130969700 };

	public static final int[] attrs_65 = { 16842931, 16842996, 16842997, 16843137 };

	public static final int[] attrs_66 = { 2130969200, 2130969205 };

	public static final int[] attrs_67 = { 16843436, 16843437 };

	public static final int[] attrs_68 = { 2130968658, 2130968659, 2130968660, 2130968661 };

	public static final int[] attrs_69 = { 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401 };

	public static final int[] attrs_70 = { 16843296, 2130969721, 2130969722 };

	/**
	 * 21 ids. 16843191 to 16843194 sit at 1 to 4 here but at 0 to 3 in attrs_74, which has no id
	 * before them.
	 */
	public static final int[] attrs_71 = { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968665,
			2130968666, 2130968926, 2130969030, 2130969179, 2130969181, 2130969182, 2130969183, 2130969186,
			2130969187, 2130969645, 2130969687, 2130969690, 2130969766, 2130969767 };

	public static final int[] attrs_72 = { 2130968762, 2130969681, 2130969726 };

	public static final int[] attrs_73 = { 16843277, 2130968965, 2130968966, 2130968967, 2130968969, 2130969546,
			2130969629, 2130970051, 2130970052, 2130970053 };

	public static final int[] attrs_74 = { 16843191, 16843192, 16843193, 16843194, 2130969220, 2130969232,
			2130969233, 2130969240, 2130969241, 2130969245 };

	public static final int[] attrs_75 = { 16843237, 2130968732, 2130968764, 2130968766, 2130968767, 2130968768,
			2130968769, 2130969645, 2130969687, 2130969690, 2130969756, 2130969766, 2130969767 };

	/**
	 * 2130969996 is at 2 here, at 1 in attrs_78 and at 0 in attrs_120, so each of these sets needs
	 * its own constant for that attribute.
	 */
	public static final int[] attrs_76 = { 2130968725, 2130968747, 2130969996 };

	public static final int[] attrs_77 = { 2130968994, 2130968999, 2130969000, 2130969002, 2130969260 };

	public static final int[] attrs_78 = { 2130968725, 2130969996 };

	/**
	 * This pair also appears side by side in larger sets, for example at 37 and 38 in attrs_26 and
	 * at 28 and 29 in attrs_96.
	 */
	public static final int[] attrs_79 = { 2130969687, 2130969690 };

	/**
	 * This set and attrs_81 share their ids at positions 1 and 2 and differ only at 0.
	 */
	public static final int[] attrs_80 = { 16843958, 16844159, 2130969347 };

	public static final int[] attrs_81 = { 16842804, 16844159, 2130969347 };

	public static final int[] attrs_82 = { 2130968805, 2130969251 };

	public static final int[] attrs_83 = { 2130969371, 2130969373, 2130969539, 2130969776, 2130969925 };

	public static final int[] attrs_84 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };

	public static final int[] attrs_85 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
			16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968595, 2130968615, 2130968617,
			2130968635, 2130968901, 2130969186, 2130969187, 2130969549, 2130969695, 2130969947 };

	public static final int[] attrs_86 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130969616, 2130969768 };

	/**
	 * Six consecutive ids from 2130969483 to 2130969488, so position p holds 2130969483 + p.
	 */
	public static final int[] attrs_87 = { 2130969483, 2130969484, 2130969485, 2130969486, 2130969487, 2130969488 };

	public static final int[] attrs_88 = { 2130968637, 2130968638, 2130969008, 2130969516, 2130969518, 2130969581,
			2130969621, 2130969622, 2130969623, 2130969965 };

	public static final int[] attrs_89 = { 2130969551, 2130969554 };

	public static final int[] attrs_90 = { 2130968642, 2130968941, 2130969262, 2130969494, 2130969517, 2130969705 };

	public static final int[] attrs_91 = { 2130968970, 2130969263 };

	public static final int[] attrs_92 = { 2130969827, 2130969828, 2130969829 };

	public static final int[] attrs_93 = { 16843093, 16843097, 16843173, 2130969392, 2130969687 };

	/**
	 * Fourteen ids. 2130969474 is the last one, at 13 here, but sits at 27 in attrs_96.
	 */
	public static final int[] attrs_94 = { 2130968665, 2130969030, 2130969218, 2130969219, 2130969224, 2130969225,
			2130969229, 2130969230, 2130969231, 2130969243, 2130969244, 2130969245, 2130969257, 2130969474 };

	public static final int[] attrs_95 = { 2130969154, 2130969227, 2130969475, 2130969562, 2130969568 };

	public static final int[] attrs_96 = { 16842931, 16842964, 16842973, 16843039, 2130968696, 2130968999,
			2130969000, 2130969019, 2130969030, 2130969154, 2130969219, 2130969221, 2130969223, 2130969224,
			2130969225, 2130969226, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236,
			2130969237, 2130969238, 2130969242, 2130969245, 2130969246, 2130969474, 2130969687, 2130969690,
			2130969769, 2130969770, 2130969771, 2130969772, 2130969948 };

	public static final int[] attrs_97 = { 2130968801, 2130969826 };

	public static final int[] attrs_98 = { 2130968647, 2130969005, 2130969006, 2130969007, 2130969346, 2130969434,
			2130969442, 2130969522, 2130969544, 2130969556, 2130969646, 2130969739, 2130969740, 2130969741,
			2130969742, 2130969743, 2130969950, 2130969951, 2130969952 };

	public static final int[] attrs_99 = { 16843126, 16843465, 2130969559 };

	public static final int[] attrs_100 = { 2130969752 };

	public static final int[] attrs_101 = { 16842972, 16843551, 2130969305, 2130969517, 2130970011 };

	/**
	 * The single id 2130969424 is at position 1 in attrs_30.
	 */
	public static final int[] attrs_102 = { 2130969424 };

	public static final int[] attrs_103 = { 2130969480, 2130970003 };

	public static final int[] attrs_104 = { 2130969561, 2130969567 };

	public static final int[] attrs_105 = { 16842948, 16842987, 16842993, 2130969084, 2130969085, 2130969086,
			2130969087, 2130969088, 2130969264, 2130969644, 2130969734, 2130969745 };

	public static final int[] attrs_106 = { 2130969211 };

	public static final int[] attrs_107 = { 2130968686 };

	public static final int[] attrs_108 = { 16842970, 16843039, 16843296, 16843364, 2130968807, 2130968892,
			2130968974, 2130969150, 2130969188, 2130969261, 2130969624, 2130969625, 2130969663, 2130969664,
			2130969773, 2130969783, 2130970012 };

	/**
	 * Ten ids running from 2130968921 to 2130968931 with 2130968926 absent, so position 5 holds
	 * 2130968927 rather than the next number.
	 */
	public static final int[] attrs_109 = { 2130968921, 2130968922, 2130968923, 2130968924, 2130968925, 2130968927,
			2130968928, 2130968929, 2130968930, 2130968931 };

	public static final int[] attrs_110 = { 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913,
			2130968914, 2130969687, 2130969690, 2130969766, 2130969767 };

	public static final int[] attrs_111 = { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969152,
			2130969153, 2130969255, 2130969256, 2130969902, 2130969903, 2130969904, 2130969905, 2130969906,
			2130969910, 2130969911, 2130969912, 2130969916, 2130969955, 2130969956, 2130969957, 2130969959 };

	public static final int[] attrs_112 = { 2130969729, 2130969730, 2130969731 };

	public static final int[] attrs_113 = { 16843039, 2130968616, 2130968639, 2130968662, 2130968665, 2130968666,
			2130969030, 2130969435 };

	/**
	 * 2130969601 at position 4 also sits at 22 in attrs_1.
	 */
	public static final int[] attrs_114 = { 16842930, 16843126, 16843131, 16843362, 2130969601 };

	/**
	 * 2130968899 at position 1 here opens attrs_131.
	 */
	public static final int[] attrs_115 = { 16842960, 2130968899 };

	/**
	 * Same contents and order as attrs_8, so a position valid for one reads the same attribute in
	 * the other as long as neither set's elements are changed.
	 */
	public static final int[] attrs_116 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };

	public static final int[] attrs_117 = { 16843161 };

	public static final int[] attrs_118 = { 2130968975 };

	public static final int[] attrs_119 = { 16843044, 16843045, 16843074, 2130969708, 2130969738, 2130969788,
			2130969789, 2130969793, 2130969907, 2130969908, 2130969909, 2130969954, 2130969961, 2130969962 };

	public static final int[] attrs_120 = { 2130969996 };

	public static final int[] attrs_121 = { 16842754, 16842994, 16843087 };

	/**
	 * 26 ids that do not form an unbroken run: 2130969810 is absent, so position 13 holds
	 * 2130969811. 2130969820 and 2130969822 are also missing further on.
	 */
	public static final int[] attrs_122 = { 2130969797, 2130969798, 2130969799, 2130969800, 2130969801, 2130969802,
			2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808, 2130969809, 2130969811,
			2130969812, 2130969813, 2130969814, 2130969815, 2130969816, 2130969817, 2130969818, 2130969819,
			2130969821, 2130969823, 2130969824, 2130969825 };

	/**
	 * Sixteen ids. The four larger ids fill positions 12 to 15, after twelve small ones.
	 */
	public static final int[] attrs_123 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130969125, 2130969134, 2130969830, 2130969888 };

	public static final int[] attrs_124 = { 2130969883 };

	/**
	 * 67 ids at positions 0 to 66, the only set whose last slot matches the largest index value in
	 * the block.
	 */
	public static final int[] attrs_125 = { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
			2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968707,
			2130968708, 2130968709, 2130968710, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
			2130968939, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969049,
			2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969058, 2130969159,
			2130969160, 2130969161, 2130969162, 2130969170, 2130969171, 2130969172, 2130969173, 2130969575,
			2130969576, 2130969578, 2130969579, 2130969580, 2130969591, 2130969592, 2130969593, 2130969613,
			2130969614, 2130969615, 2130969687, 2130969690, 2130969747, 2130969748, 2130969749, 2130969750,
			2130969751, 2130969780, 2130969781, 2130969782 };

	public static final int[] attrs_126 = { 16842804, 2130969044, 2130969045 };

	/**
	 * 30 ids. It holds 2130968902 to 2130968907 at positions 5 to 10, while attrs_1 holds the same
	 * six at 3 to 8.
	 */
	public static final int[] attrs_127 = { 16842927, 16843072, 2130968719, 2130968815, 2130968816, 2130968902,
			2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130969370, 2130969372, 2130969436,
			2130969474, 2130969537, 2130969538, 2130969601, 2130969775, 2130969777, 2130969778, 2130969924,
			2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969936, 2130969937 };

	/**
	 * Eight ids. It ends with 2130968665 at 7, the id that opens attrs_21 and sits at 1 in
	 * attrs_133.
	 */
	public static final int[] attrs_128 = { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
			2130968665 };

	public static final int[] attrs_129 = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
			16843559, 16843560, 16843770, 16843840, 2130969963 };

	public static final int[] attrs_130 = { 16842960, 2130968654, 2130968895, 2130968896, 2130969024, 2130969263,
			2130969514, 2130969581, 2130969746, 2130969964, 2130969966 };

	public static final int[] attrs_131 = { 2130968899, 2130969638, 2130969639, 2130969640, 2130969641 };

	/**
	 * Five ids, opening with the smallest value in any set shown, 16842752.
	 */
	public static final int[] attrs_132 = { 16842752, 16842970, 2130969563, 2130969566, 2130969899 };

	public static final int[] attrs_133 = { 16842964, 2130968665, 2130968666 };

	/**
	 * The single id 16842948 also opens attrs_35, attrs_36, attrs_38, attrs_63 and attrs_105, so
	 * position 0 reads the same attribute in each.
	 */
	public static final int[] attrs_134 = { 16842948 };

	/**
	 * Three ids at positions 0 to 2. 16842960 at position 0 also sits at 1 in attrs_9, attrs_35
	 * and attrs_38.
	 */
	public static final int[] attrs_135 = { 16842960, 16842994, 16842995 };

}
