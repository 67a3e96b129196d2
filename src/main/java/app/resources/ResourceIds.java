/*
 * Holds a fixed table of integers as public static fields: scalar int fields with small values,
 * followed by int arrays of much larger values, with no methods and no logic. Other code reads the
 * values by name, and nothing here links a scalar to an array or checks any value against another.
 * None of the fields is final or private, so any class can replace a scalar, swap out an array, or
 * overwrite an array element at runtime. Every reader in the same class loader then sees that
 * change, because each field exists once per loaded class.
 */
package app.resources;

/**
 * Declared abstract while holding only static members, so it cannot be created with new; its
 * fields are read through the class name. Since no field is final, none is a constant variable
 * under the Java language rules, and each read fetches the current field value instead of a copy
 * fixed when the calling code was built. Reading any of these fields first runs the class's static
 * initialization once, which sets every field to the value written below.
 */
public abstract class ResourceIds{
    
	 /**
	  * Every scalar field holds a non-negative value, from 0 up to the 74 in attrD5. Values repeat
	  * freely across names; attrT, attrV, attrM0, attrP0 and attrX0 all hold 0. Comparing two of
	  * these fields therefore cannot tell which one a value came from, and code that switches on
	  * them cannot use two equal values as separate cases.
	  */
	 public static int attrA = 6;
		 public static int attrA0 = 32;
		 public static int attrA2 = 2;
		 public static int attrA3 = 3;
		 public static int attrA4 = 17;
		 public static int attrA5 = 71;
		 public static int attrB = 7;
		 public static int attrB0 = 33;
		 public static int attrB2 = 3;
		 public static int attrB3 = 4;
		 public static int attrB4 = 18;
		 public static int attrB5 = 72;
		 public static int attrC = 8;
		 public static int attrC0 = 34;
		 public static int attrC2 = 4;
		 public static int attrC3 = 5;
		 public static int attrC4 = 19;
		 public static int attrC5 = 73;
		 public static int attrD = 9;
		 public static int attrD0 = 35;
		 public static int attrD2 = 5;
		 public static int attrD3 = 6;
		 public static int attrD4 = 20;
		 public static int attrD5 = 74;
		 public static int attrE = 10;
		 public static int attrE0 = 36;
		 /**
		  * The fields ending in 1, from attrE1 here through attrX1 further down, each hold one
		  * more than the previous letter's field. They start at 0 in attrE1 and reach 19 in
		  * attrX1, so attrK1, six letters after attrE1, holds 6. Editing one value in the run does
		  * not shift the others, because each is a separate initializer.
		  */
		 public static int attrE1 = 0;
		 public static int attrE2 = 6;
		 public static int attrE3 = 7;
		 public static int attrE4 = 21;
		 public static int attrF = 11;
		 public static int attrF0 = 37;
		 public static int attrF1 = 1;
		 public static int attrF2 = 7;
		 public static int attrF3 = 8;
		 public static int attrF4 = 22;
		 public static int attrF5 = 0;
		 public static int attrG = 12;
		 public static int attrG0 = 39;
		 public static int attrG1 = 2;
		 public static int attrG2 = 8;
		 public static int attrG3 = 9;
		 public static int attrG4 = 23;
		 public static int attrG5 = 1;
		 public static int attrH = 13;
		 public static int attrH0 = 40;
		 public static int attrH1 = 3;
		 public static int attrH2 = 9;
		 public static int attrH4 = 24;
		 public static int attrH5 = 2;
		 public static int attrI = 14;
		 public static int attrI0 = 41;
		 public static int attrI1 = 4;
		 public static int attrI4 = 25;
		 public static int attrJ = 15;
		 public static int attrJ1 = 5;
		 public static int attrJ3 = 2;
		 public static int attrJ4 = 26;
		 public static int attrK = 16;
		 public static int attrK1 = 6;
		 public static int attrK3 = 3;
		 public static int attrK4 = 27;
		 public static int attrL = 17;
		 public static int attrL1 = 7;
		 public static int attrL3 = 4;
		 public static int attrL4 = 28;
		 public static int attrM = 18;
		 /**
		  * attrM0 and attrN0 hold 0 and 1. Later runs with suffix 0 restart at 0, such as attrP0
		  * to attrR0 and attrX0 to attrY0, so a value of 0 or 1 alone does not identify which run
		  * a field belongs to.
		  */
		 public static int attrM0 = 0;
		 public static int attrM1 = 8;
		 public static int attrM2 = 0;
		 public static int attrM3 = 5;
		 public static int attrM4 = 29;
		 public static int attrN = 19;
		 public static int attrN0 = 1;
		 public static int attrN1 = 9;
		 public static int attrN2 = 1;
		 public static int attrN3 = 6;
		 public static int attrN4 = 30;
		 public static int attrO = 20;
		 public static int attrO1 = 10;
		 public static int attrO2 = 2;
		 public static int attrO4 = 31;
		 public static int attrP = 21;
		 public static int attrP0 = 0;
		 public static int attrP1 = 11;
		 public static int attrP2 = 3;
		 public static int attrP4 = 32;
		 public static int attrQ = 22;
		 public static int attrQ0 = 1;
		 public static int attrQ1 = 12;
		 public static int attrQ4 = 33;
		 public static int attrR = 24;
		 public static int attrR0 = 2;
		 public static int attrR1 = 13;
		 public static int attrR3 = 0;
		 public static int attrR4 = 34;
		 public static int attrS1 = 14;
		 public static int attrS2 = 0;
		 public static int attrS3 = 1;
		 public static int attrS4 = 35;
		 public static int attrT = 0;
		 public static int attrT1 = 15;
		 public static int attrT2 = 1;
		 public static int attrT3 = 2;
		 public static int attrT4 = 36;
		 public static int attrU1 = 16;
		 public static int attrU3 = 3;
		 public static int attrU4 = 37;
		 public static int attrV = 0;
		 public static int attrV1 = 17;
		 public static int attrV2 = 0;
		 public static int attrV3 = 4;
		 public static int attrV4 = 38;
		 public static int attrW = 1;
		 public static int attrW1 = 18;
		 public static int attrW2 = 1;
		 public static int attrW3 = 5;
		 public static int attrW4 = 39;
		 public static int attrX = 3;
		 public static int attrX0 = 0;
		 public static int attrX1 = 19;
		 public static int attrX3 = 6;
		 public static int attrX4 = 40;
		 public static int attrY = 4;
		 public static int attrY0 = 1;
		 public static int attrY1 = 21;
		 public static int attrY3 = 7;
		 public static int attrY4 = 41;
		 public static int attrZ = 5;
		 public static int attrZ1 = 22;
		 public static int attrZ2 = 0;
		 public static int attrZ3 = 8;
		 public static int attrZ4 = 42;
		 /**
		  * The lowercase fields ending in 0, starting here with attra0 = 6, count up by one per
		  * letter through attrz0. Below, from attrg0 on, they are written in hexadecimal, and the
		  * uppercase fields ending in 0 above, starting with attrA0 = 32, continue the same count.
		  */
		 public static int attra0 = 6;
		 public static int attra1 = 0;
		 public static int attra2 = 23;
		 public static int attra3 = 1;
		 public static int attra4 = 9;
		 /**
		  * attra5 = 43 follows on from attrZ4 = 42 further up. Fields ending in 5 then rise by one
		  * per letter through attrt5 = 62, and the uppercase ones end at attrD5 = 74, the largest
		  * scalar here.
		  */
		 public static int attra5 = 43;
		 public static int attrb = 0;
		 public static int attrb0 = 7;
		 public static int attrb1 = 1;
		 public static int attrb3 = 3;
		 public static int attrb5 = 44;
		 public static int attrc = 1;
		 public static int attrc0 = 8;
		 public static int attrc1 = 2;
		 public static int attrc2 = 0;
		 public static int attrc4 = 0;
		 public static int attrc5 = 45;
		 public static int attrd = 2;
		 public static int attrd0 = 9;
		 public static int attrd1 = 3;
		 public static int attrd2 = 1;
		 public static int attrd5 = 46;
		 public static int attre = 3;
		 public static int attre0 = 10;
		 public static int attre1 = 4;
		 public static int attre2 = 2;
		 public static int attre5 = 47;
		 public static int attrf = 4;
		 public static int attrf0 = 11;
		 public static int attrf1 = 5;
		 public static int attrf2 = 3;
		 public static int attrf3 = 0;
		 public static int attrf5 = 48;
		 public static int attrg = 5;
		 /**
		  * The hexadecimal literal changes only how the number is written, not its value. 0xc is
		  * 12, exactly one more than attrf0 = 11 above, and attrz0 = 0x1f is 31, one less than
		  * attrA0 = 32. Writing a new field in either form gives the same int.
		  */
		 public static int attrg0 = 0xc;
		 public static int attrg1 = 6;
		 public static int attrg2 = 4;
		 public static int attrg3 = 1;
		 public static int attrg5 = 49;
		 public static int attrh = 6;
		 public static int attrh0 = 0xd;
		 public static int attrh1 = 7;
		 public static int attrh2 = 5;
		 public static int attrh3 = 2;
		 public static int attrh4 = 0;
		 public static int attrh5 = 50;
		 public static int attri = 7;
		 public static int attri0 = 0xe;
		 public static int attri1 = 8;
		 public static int attri3 = 3;
		 public static int attri5 = 51;
		 public static int attrj = 8;
		 public static int attrj0 = 0xf;
		 public static int attrj1 = 9;
		 public static int attrj2 = 0;
		 public static int attrj3 = 4;
		 public static int attrj4 = 0;
		 public static int attrj5 = 52;
		 public static int attrk0 = 0x10;
		 /**
		  * attrk1 = 0xa is 10, one more than attrj1 = 9 above, so the fields ending in 1 keep
		  * counting across the switch to hexadecimal notation.
		  */
		 public static int attrk1 = 0xa;
		 public static int attrk2 = 2;
		 /**
		  * Fields ending in 4 count up from attrk4 = 1 here to attrz4 = 0x10, which is 16. The
		  * uppercase fields ending in 4 continue from attrA4 = 17 to attrZ4 = 42. Before this run,
		  * attrc4, attrh4 and attrj4 each hold 0.
		  */
		 public static int attrk4 = 1;
		 public static int attrk5 = 53;
		 public static int attrl0 = 0x11;
		 public static int attrl1 = 0xb;
		 public static int attrl2 = 4;
		 public static int attrl4 = 2;
		 public static int attrl5 = 54;
		 public static int attrm = 0;
		 public static int attrm0 = 0x12;
		 public static int attrm1 = 0xc;
		 public static int attrm2 = 7;
		 public static int attrm4 = 3;
		 public static int attrm5 = 55;
		 public static int attrn = 1;
		 public static int attrn0 = 0x13;
		 public static int attrn1 = 0xf;
		 public static int attrn4 = 4;
		 public static int attrn5 = 56;
		 public static int attro = 2;
		 public static int attro0 = 0x14;
		 public static int attro1 = 0x10;
		 public static int attro2 = 1;
		 public static int attro4 = 5;
		 public static int attro5 = 57;
		 public static int attrp0 = 0x15;
		 public static int attrp2 = 2;
		 public static int attrp3 = 0;
		 public static int attrp4 = 6;
		 public static int attrp5 = 58;
		 public static int attrq0 = 0x16;
		 public static int attrq1 = 0;
		 public static int attrq2 = 3;
		 public static int attrq4 = 7;
		 public static int attrq5 = 59;
		 public static int attrr0 = 0x17;
		 public static int attrr2 = 4;
		 public static int attrr4 = 8;
		 public static int attrr5 = 60;
		 public static int attrs0 = 0x18;
		 public static int attrs2 = 5;
		 public static int attrs4 = 9;
		 public static int attrs5 = 61;
		 public static int attrt0 = 0x19;
		 public static int attrt2 = 7;
		 public static int attrt3 = 0;
		 /**
		  * 0xa is 10, following attrs4 = 9. attrt4 to attrz4 use hex digits for 10 through 16, so
		  * the hex literal 0x10 in attrz4 means 16, not ten.
		  */
		 public static int attrt4 = 0xa;
		 public static int attrt5 = 62;
		 public static int attru = 0;
		 public static int attru0 = 0x1a;
		 public static int attru1 = 0;
		 public static int attru2 = 8;
		 public static int attru4 = 0xb;
		 public static int attru5 = 65;
		 public static int attrv = 1;
		 public static int attrv0 = 0x1b;
		 public static int attrv1 = 1;
		 public static int attrv2 = 9;
		 public static int attrv4 = 0xc;
		 public static int attrv5 = 66;
		 public static int attrw = 2;
		 public static int attrw0 = 0x1c;
		 public static int attrw1 = 2;
		 public static int attrw2 = 0xa;
		 public static int attrw4 = 0xd;
		 public static int attrw5 = 67;
		 public static int attrx = 3;
		 public static int attrx0 = 0x1d;
		 public static int attrx3 = 0;
		 public static int attrx4 = 0xe;
		 public static int attrx5 = 68;
		 public static int attry = 4;
		 public static int attry0 = 0x1e;
		 public static int attry2 = 0;
		 public static int attry3 = 1;
		 public static int attry4 = 0xf;
		 public static int attry5 = 69;
		 public static int attrz = 5;
		 public static int attrz0 = 0x1f;
		 public static int attrz2 = 1;
		 public static int attrz3 = 2;
		 public static int attrz4 = 0x10;
		 public static int attrz5 = 70;
		 /**
		  * Each array below is listed in strictly ascending order, with no value repeated inside
		  * one array. Every value lies either between 16842754 and 16844159 or between 2130903077
		  * and 2130904609. In arrays that hold both kinds, all smaller values come first;
		  * styleablea holds three small values, then six large ones. Any order-based lookup, such
		  * as Arrays.binarySearch, is only correct while this order holds. Inserting a value also
		  * moves every later element up one position: 2130903507 sits at position 3 here and would
		  * move to 4 if an entry were added before it.
		  */
		 public static int[] styleablea = 
			{16842964, 16843919, 16844096, 2130903507, 2130903540, 2130903836, 2130903837, 2130903838, 2130904325
			};
		 /**
		  * Four elements, so positions 0 to 3 are valid. Reading position 4 throws
		  * ArrayIndexOutOfBoundsException rather than returning a default.
		  */
		 public static int[] styleablek = 
			{2130904316, 2130904317, 2130904321, 2130904322
			};
		 public static int[] styleablel = 
			{2130903832, 2130903833, 2130903834
			};
		 /**
		  * 28 elements, all from the larger range, so positions 0 to 27 are valid. The first 19
		  * values are close together, and the last six rise from 2130904030 to 2130904575.
		  */
		 public static int[] styleablep = 
			{2130903109, 2130903121, 2130903131, 2130903132, 2130903133, 2130903134, 2130903135, 2130903136, 2130903138, 2130903139, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903145, 2130903146, 2130903147, 2130903148, 2130903674, 2130903675, 2130903760, 2130904030, 2130904034, 2130904118, 2130904120, 2130904574, 2130904575
			};
		 /**
		  * 16 elements. The single smaller value, 16843065, is at position 0, and the rest ascend
		  * from 2130903659.
		  */
		 public static int[] styleableq = 
			{16843065, 2130903659, 2130903699, 2130903702, 2130903707, 2130904045, 2130904261, 2130904263, 2130904534, 2130904537, 2130904554, 2130904584, 2130904590, 2130904592, 2130904593, 2130904594
			};
		 /**
		  * 2130903507 here is also found in styleablea, styleableV0, styleableZ0 and others. Equal
		  * values in different arrays are separate copies, so writing into one array does not
		  * change the others.
		  */
		 public static int[] styleabler = 
			{2130903083, 2130903129, 2130903507, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903663, 2130904040, 2130904110, 2130904134, 2130904136, 2130904137, 2130904208
			};
		 public static int[] styleables = 
			{16843072, 2130903369, 2130903722, 2130904236, 2130904247
			};
		 /**
		  * The first five values here, 16843039 through 2130903155, match the first five of
		  * styleableI3 in the same order. The two arrays are still separate objects, and after
		  * position 4 their contents differ.
		  */
		 public static int[] styleablet = 
			{16843039, 16843040, 16843840, 2130903129, 2130903155, 2130903156, 2130903157, 2130903158, 2130903159, 2130903160, 2130903162, 2130903163, 2130903164, 2130903165, 2130903648, 2130903968, 2130903969, 2130903970, 2130904134, 2130904136, 2130904137, 2130904141, 2130904236, 2130904247, 2130904260
			};
		 public static int[] styleableS = 
			{2130903215, 2130903216, 2130903217, 2130903218, 2130903219, 2130903220, 2130903221, 2130903222, 2130903223, 2130903224, 2130903225
			};
		 /**
		  * 42 elements: seven smaller values at positions 0 to 6, then 35 larger ones, so
		  * positions 0 to 41 are valid.
		  */
		 public static int[] styleableU = 
			{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903236, 2130903237, 2130903241, 2130903242, 2130903245, 2130903246, 2130903247, 2130903249, 2130903250, 2130903251, 2130903252, 2130903253, 2130903254, 2130903255, 2130903260, 2130903261, 2130903262, 2130903264, 2130903280, 2130903281, 2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903526, 2130903660, 2130903678, 2130903684, 2130904210, 2130904236, 2130904247, 2130904266, 2130904454, 2130904469
			};
		 public static int[] styleableJ0 = 
			{2130903235, 2130903256, 2130903257, 2130903258, 2130904233, 2130904279, 2130904281
			};
		 public static int[] styleableK0 = 
			{2130903698, 2130903701, 2130903703, 2130903705, 2130903706
			};
		 /**
		  * Only two elements; valid positions are 0 and 1.
		  */
		 public static int[] styleableL0 = 
			{2130903276, 2130903279
			};
		 public static int[] styleableO0 = 
			{2130903277, 2130904002, 2130904234
			};
		 public static int[] styleableS0 = 
			{2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297, 2130903409, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903556, 2130903557, 2130903558, 2130903559, 2130903560, 2130903561, 2130903573, 2130903642, 2130904033, 2130904217, 2130904219, 2130904326, 2130904338, 2130904340, 2130904504, 2130904506, 2130904507, 2130904514, 2130904515, 2130904518, 2130904521
			};
		 public static int[] styleableT0 = 
			{2130903770, 2130903771
			};
		 public static int[] styleableU0 = 
			{2130903129, 2130904134, 2130904141
			};
		 public static int[] styleableV0 = 
			{2130903291, 2130903507, 2130903563, 2130903564, 2130903660, 2130904266, 2130904271
			};
		 public static int[] styleableW0 = 
			{2130903153, 2130903154
			};
		 public static int[] styleableZ0 = 
			{16842766, 2130903129, 2130903130, 2130903169, 2130903507, 2130903526, 2130903581, 2130903582, 2130903660, 2130903676, 2130904032, 2130904184, 2130904210, 2130904236, 2130904247, 2130904266, 2130904569
			};
		 /**
		  * A single element, equal to styleableW0[0]. It is still its own array, so a change to
		  * one does not reach the other.
		  */
		 public static int[] styleablep1 = 
			{2130903153
			};
		 public static int[] styleabler1 = 
			{2130903129, 2130903966, 2130903968, 2130903969, 2130903970
			};
		 public static int[] styleables1 = 
			{2130903671, 2130903841
			};
		 public static int[] styleablet1 = 
			{16843017, 16843264, 2130903644
			};
		 public static int[] styleablex1 = 
			{2130903966, 2130903968, 2130903969, 2130903970, 2130904134, 2130904136, 2130904137, 2130904139, 2130904141
			};
		 public static int[] styleabley1 = 
			{2130903697, 2130903704, 2130904550, 2130904552, 2130904553
			};
		 public static int[] styleablez1 = 
			{2130903376, 2130903377, 2130903392, 2130903702, 2130903706
			};
		 public static int[] styleableA1 = 
			{2130903122, 2130903123, 2130903124, 2130903125, 2130903129
			};
		 public static int[] styleableB1 = 
			{2130903971, 2130903972, 2130903973, 2130903974, 2130903975, 2130903976
			};
		 public static int[] styleableC1 = 
			{16843296, 16843916, 2130903497, 2130904274, 2130904275, 2130904276, 2130904277
			};
		 /**
		  * 24 elements. The seven smaller values fill positions 0 to 6, and 2130903129 at position
		  * 7 is the first larger one.
		  */
		 public static int[] styleableD1 = 
			{16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903129, 2130903130, 2130903419, 2130903507, 2130903677, 2130903679, 2130903681, 2130903682, 2130903685, 2130903686, 2130904128, 2130904210, 2130904236, 2130904247, 2130904329, 2130904330, 2130904520
			};
		 public static int[] styleableb2 = 
			{16842766, 16843027, 2130903202, 2130903710, 2130904236, 2130904247
			};
		 public static int[] styleablei2 = 
			{16842766, 16843027, 2130903234, 2130903710, 2130904233, 2130904236, 2130904247, 2130904281
			};
		 public static int[] styleablen2 = 
			{16843277, 2130903129, 2130903447, 2130903448, 2130903449, 2130903450, 2130904117, 2130904195, 2130904607, 2130904608, 2130904609
			};
		 public static int[] styleablex2 = 
			{16843191, 16843192, 16843193, 16843194, 2130903719, 2130903733, 2130903734, 2130903741, 2130903742, 2130903747
			};
		 public static int[] styleableI2 = 
			{16843237, 2130903210, 2130903236, 2130903238, 2130903239, 2130903240, 2130903241, 2130904210, 2130904236, 2130904247, 2130904318, 2130904329, 2130904330
			};
		 public static int[] styleableJ2 = 
			{16843015, 2130903194, 2130903196, 2130903198, 2130903199, 2130903205, 2130903226, 2130903243, 2130903529, 2130903536, 2130904571
			};
		 public static int[] styleableK2 = 
			{2130904319, 2130904320
			};
		 public static int[] styleableL2 = 
			{2130903472, 2130903474, 2130903475, 2130903477, 2130903762
			};
		 /**
		  * Both values also appear in styleableJ2, at its positions 5 and 10. Here they sit at
		  * positions 0 and 1, so the same value has different positions in different arrays.
		  */
		 public static int[] styleableQ2 = 
			{2130903205, 2130904571
			};
		 /**
		  * This pair, 2130904236 then 2130904247, appears in the same order in many arrays above
		  * and below, for example at positions 22 and 23 of styleablet.
		  */
		 public static int[] styleableR2 = 
			{2130904236, 2130904247
			};
		 public static int[] styleableU2 = 
			{2130903446, 2130904328
			};
		 public static int[] styleableX2 = 
			{2130904479, 2130904480, 2130904481, 2130904482, 2130904539, 2130904540, 2130904541
			};
		 public static int[] styleableY2 = 
			{16843958, 16844144, 16844159, 2130903640, 2130903840
			};
		 /**
		  * 16842804 and 16844159 are the smallest and largest of the smaller range used here.
		  * Together with 2130903840, they form an array that shares two values with styleableY2
		  * above but is not contained in it.
		  */
		 public static int[] styleablec3 = 
			{16842804, 16844159, 2130903840
			};
		 public static int[] styleabled3 = 
			{2130903129, 2130903278, 2130903751
			};
		 public static int[] styleablee3 = 
			{2130903860, 2130903862, 2130904110, 2130904339, 2130904505
			};
		 public static int[] styleablek3 = 
			{16843093, 16843097, 16843173, 2130903541, 2130903542, 2130903543, 2130903544, 2130903545, 2130903548, 2130903562, 2130903967, 2130904236
			};
		 public static int[] styleablel3 = 
			{2130903079, 2130903129, 2130903507, 2130903672, 2130903673, 2130903680, 2130903717, 2130903718, 2130903720, 2130903723, 2130903725, 2130903726, 2130903730, 2130903731, 2130903732, 2130903744, 2130903745, 2130903746, 2130903747, 2130903755, 2130903756, 2130903759, 2130904037, 2130904039
			};
		 public static int[] styleablem3 = 
			{2130903290, 2130903401, 2130903540, 2130903547, 2130903549, 2130903550, 2130903652, 2130903653, 2130903728, 2130903740, 2130904041, 2130904134, 2130904139, 2130904141, 2130904220, 2130904236, 2130904247, 2130904336
			};
		 /**
		  * 38 elements: four smaller values at positions 0 to 3, then 34 larger ones up to
		  * 2130904529 at position 37.
		  */
		 public static int[] styleablen3 = 
			{16842931, 16842964, 16842973, 16843039, 2130903172, 2130903474, 2130903475, 2130903495, 2130903507, 2130903523, 2130903652, 2130903718, 2130903721, 2130903724, 2130903725, 2130903726, 2130903727, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903743, 2130903745, 2130903747, 2130903748, 2130904039, 2130904236, 2130904247, 2130904314, 2130904332, 2130904333, 2130904334, 2130904335, 2130904529
			};
		 public static int[] styleableo3 = 
			{2130904002
			};
		 public static int[] styleableq3 = 
			{2130904046, 2130904573
			};
		 public static int[] styleabler3 = 
			{2130903711
			};
		 public static int[] styleables3 = 
			{2130903161
			};
		 public static int[] styleableu3 = 
			{16842804, 16843039, 16843087, 16843088, 2130903129, 2130903452, 2130903454, 2130903507, 2130903643, 2130903661, 2130903836, 2130903837, 2130904110, 2130904329, 2130904330, 2130904451, 2130904503
			};
		 public static int[] styleablev3 = 
			{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903098, 2130903099, 2130903112, 2130903119, 2130903129, 2130903280, 2130903368, 2130903453, 2130903649, 2130903652, 2130903661, 2130903687, 2130903763, 2130904191, 2130904192, 2130904221, 2130904222, 2130904223, 2130904337, 2130904347, 2130904570, 2130904582
			};
		 public static int[] styleablew3 = 
			{2130903414, 2130903415, 2130903416, 2130903417, 2130903418, 2130903420, 2130903421, 2130903422, 2130903423, 2130903424
			};
		 public static int[] styleableH3 = 
			{2130903402, 2130903403, 2130903404, 2130903405, 2130903406, 2130903407, 2130903408, 2130904236, 2130904247, 2130904329, 2130904330
			};
		 public static int[] styleableI3 = 
			{16843039, 16843040, 16843840, 2130903129, 2130903155, 2130903413, 2130904236, 2130904247
			};
		 /**
		  * 41 elements, with six smaller values at positions 0 to 5. The larger values from
		  * 2130904476 on form several runs of consecutive numbers, so a value missing between two
		  * neighbours, such as 2130904479, is not in this array.
		  */
		 public static int[] styleableO3 = 
			{16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130903227, 2130903650, 2130903651, 2130903754, 2130903757, 2130904047, 2130904476, 2130904477, 2130904478, 2130904483, 2130904484, 2130904485, 2130904489, 2130904490, 2130904491, 2130904492, 2130904493, 2130904497, 2130904498, 2130904499, 2130904500, 2130904534, 2130904535, 2130904536, 2130904538, 2130904542, 2130904543, 2130904544, 2130904545, 2130904546, 2130904547, 2130904548, 2130904549, 2130904551, 2130904553
			};
		 public static int[] styleableP3 = 
			{2130904284, 2130904285, 2130904286
			};
		 public static int[] styleableQ3 = 
			{16843039, 2130903077, 2130903102, 2130903126, 2130903129, 2130903130, 2130903507, 2130904028, 2130904236, 2130904247
			};
		 /**
		  * A one-element array, so only position 0 is valid; styleabled4 just below is the same
		  * shape.
		  */
		 public static int[] styleableb4 = 
			{2130904596
			};
		 /**
		  * Its single value, 2130904571, also appears as the last element of styleableJ2 and the
		  * second of styleableQ2.
		  */
		 public static int[] styleabled4 = 
			{2130904571
			};
		 public static int[] styleablee4 = 
			{16842754, 16842994, 16843087
			};
		 /**
		  * 27 elements, all larger values. The first 22 are consecutive from 2130904359 to
		  * 2130904380; after that, 2130904381 and 2130904384 are skipped.
		  */
		 public static int[] styleablef4 = 
			{2130904359, 2130904360, 2130904361, 2130904362, 2130904363, 2130904364, 2130904365, 2130904366, 2130904367, 2130904368, 2130904369, 2130904370, 2130904371, 2130904372, 2130904373, 2130904374, 2130904375, 2130904376, 2130904377, 2130904378, 2130904379, 2130904380, 2130904382, 2130904383, 2130904385, 2130904386, 2130904387
			};
		 public static int[] styleableg4 = 
			{2130904459
			};
		 /**
		  * With 75 elements, this is the longest array here, covering positions 0 to 74. The seven
		  * smaller values fill positions 0 to 6. The larger ones come in runs of consecutive
		  * numbers, such as 2130903177 to 2130903187 at positions 7 to 17.
		  */
		 public static int[] styleablei4 = 
			{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903177, 2130903178, 2130903179, 2130903180, 2130903181, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903187, 2130903425, 2130903426, 2130903427, 2130903428, 2130903429, 2130903430, 2130903433, 2130903434, 2130903515, 2130903516, 2130903517, 2130903518, 2130903519, 2130903520, 2130903521, 2130903522, 2130903530, 2130903531, 2130903532, 2130903533, 2130903534, 2130903535, 2130903537, 2130903538, 2130903546, 2130903655, 2130903656, 2130903657, 2130903658, 2130903664, 2130903665, 2130903666, 2130903667, 2130903668, 2130904145, 2130904146, 2130904147, 2130904148, 2130904149, 2130904160, 2130904161, 2130904162, 2130904180, 2130904181, 2130904182, 2130904236, 2130904247, 2130904307, 2130904308, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904344, 2130904345, 2130904346
			};
		 /**
		  * 16842804 at position 0 is also the first element of styleableU, styleablec3,
		  * styleableu3, styleablev3 and styleableI5.
		  */
		 public static int[] styleableE5 = 
			{16842804, 2130903524, 2130903525
			};
		 /**
		  * Of its nine elements, seven are smaller values, at positions 0 to 6. Only positions 7
		  * and 8 hold larger values, 2130903129 and 2130904265.
		  */
		 public static int[] styleableI5 = 
			{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903129, 2130904265
			};
    
}
