/*
 * Builds a catalogue that maps each Apparels key used here to a ready-made equipment object: melee
 * weapons, shields, two magic staffs with button combos, and head, body, arm and leg armor pieces.
 * All the work happens in the constructor, and the only state is the public map, which callers
 * read after construction. The staffs' combos read each staff's levelToUse and take their
 * animations from the static AnimationInfo table. That table must therefore already hold the
 * referenced keys when this object is created. Body, arm and leg pieces get extra skin pairs
 * through addSkin after they are stored.
 */
package ar.com.zenvidor.engine.apparel;

import ar.com.zenvidor.engine.characters.BodyParts;
import ar.com.zenvidor.engine.characters.Combo;
import ar.com.zenvidor.engine.characters.ComboKey;
import ar.com.zenvidor.engine.controls.Buttons;
import ar.com.zenvidor.engine.weapons.BaseWeapon;
import ar.com.zenvidor.engine.weapons.MagicWeapon;
import ar.com.zenvidor.engine.weapons.MeleeWeapon;
import ar.com.zenvidor.engine.weapons.Shield;

import com.badlogic.gdx.utils.ArrayMap;
import com.dallevel.framework.DIRECTIONS;
import com.dallevel.framework.sekeletalAnimator.AnimationInfo;

public class ApparelController {

	/**
	 * The libgdx ArrayMap is ordered by default, so iteration follows the order of the put calls
	 * below. Putting an existing key again would replace its value rather than add a second entry,
	 * and every key below is used once.
	 */
	public ArrayMap<Apparels, BaseApparel> lstApparels = new ArrayMap<Apparels, BaseApparel>();
			
	/**
	 * Takes no arguments. Each new instance creates its own weapon, shield and armor objects with
	 * new, so two controllers do not share these entries.
	 */
	public ApparelController(){
		
		// All five melee weapons pass the same first identifier and differ only in the second. The
		// three numbers follow the constructor's order, and the rustic sword, at 1, 0, 0, is the
		// lowest entry.
		lstApparels.put(Apparels.LANCE
				, new MeleeWeapon("a8eb9220-6386-44b4-9f31-7e38f6d45377", "9cf88f5a-7510-442c-b750-ea0f60578351", 3, 250, 15));
		// Kept in a local only to be handed to put; the map stores this same object.
		MeleeWeapon axeApparel = new MeleeWeapon("a8eb9220-6386-44b4-9f31-7e38f6d45377", "9ec26fdd-fc0e-494e-9327-20579ccc8f6b", 10, 1000, 40);//Mira el dibujo de este
		lstApparels.put(Apparels.AXE
				,axeApparel );
		
		lstApparels.put(Apparels.SWORD_RUSTIC
				, new MeleeWeapon("a8eb9220-6386-44b4-9f31-7e38f6d45377", "b145d8fa-dfab-48ac-a4df-d319a9f27e3e", 1, 0, 0));
		MeleeWeapon mwBlack = new MeleeWeapon("a8eb9220-6386-44b4-9f31-7e38f6d45377", "58ad05ac-cea4-4e44-b73c-b5ee41d549f9", 6, 750, 25);//Mira el dibujo de esta
		lstApparels.put(Apparels.SWORD_BLACK
				,mwBlack);
		lstApparels.put(Apparels.SWORD_WHITE
				, new MeleeWeapon("a8eb9220-6386-44b4-9f31-7e38f6d45377", "476a8a8e-384f-4e05-b546-7b3b650b0e5b", 3, 500, 10));
		
		// Every shield, and both staffs further down, pass this same first identifier. The last
		// number for each colour equals the last number of that colour's armor pieces: black 45,
		// grey 20, white 30, green 8, rustic 0.
		lstApparels.put(Apparels.SHIELD_RUSTIC
				, new Shield("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "859fbbee-d68c-4c05-8afb-9ee8fc542693", 1, 0, 0));
		lstApparels.put(Apparels.SHIELD_BLACK
				, new Shield("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "847ab5ac-091d-41b6-b56e-b7ed8fbb3c7e", 7, 1500, 45));
		lstApparels.put(Apparels.SHIELD_GREEN
				,new Shield("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "c2188fb8-d615-493d-b2b7-433adc5eabb4", 2, 200, 8));
		lstApparels.put(Apparels.SHIELD_GREY
				,new Shield("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "ac24209f-9e19-43d7-a296-6280663c7fbe", 5, 350, 20));
		lstApparels.put(Apparels.SHIELD_WHITE
				,new Shield("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "42d85a3c-2e8d-44e2-9fc5-081c6915e433", 6, 500, 30));
		
		// Declared as BaseWeapon, which is enough for the combo setup below to use lstCombos and
		// levelToUse. The staff is stored before its combos are attached, and that works because
		// the map holds a reference to this same object.
		BaseWeapon staffRed = new MagicWeapon("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "fa18829a-993d-4b8e-8cad-e3063aebb0c3", 4, 600, 10);
		lstApparels.put(Apparels.STAFF_RED, staffRed);
		
		//Add the staff red combo
		{
			//Fire Ball
			Combo fireBallCombo = new Combo(0, 8, staffRed.levelToUse);
			// The combo joins the staff's list before its name, animation and keys are set. The
			// list keeps the reference, so the later assignments still reach the stored combo. Its
			// third argument was read from staffRed.levelToUse at creation, so it reflects
			// whatever the staff constructor assigned.
			staffRed.lstCombos.add(fireBallCombo);
			fireBallCombo.name = "FIRE BALL";
			// Looked up once from the static animation table and stored on the combo. Nothing here
			// repeats the lookup, so the table must be filled before this constructor runs.
			fireBallCombo.animation = AnimationInfo.hashAnimation.get("298ada92-9703-4a12-8be1-3c7929bb4c9e");
			
			// Keys are appended in order, A first and then B, with both direction slots set to
			// WITH_OUT_DIRECTION.
			fireBallCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			fireBallCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.B));
			//Fire Ray
			Combo fireRayCombo = new Combo(0, 13, 13);
			// Unlike the other combos, the third argument is the literal 13 rather than a value
			// derived from levelToUse, so changing the staff's level does not move it.
			staffRed.lstCombos.add(fireRayCombo);
			fireRayCombo.name = "FIRE RAY";
			// Fire Ray and Light Ray on both staffs, and Ice Ray, all use this same animation key.
			fireRayCombo.animation = AnimationInfo.hashAnimation.get("8522f3af-9083-47b9-94a4-ca18055645c5");
			//Fire Ray is A + C but it hit at level 13
			fireRayCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			fireRayCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.C));
			//Light Ray
			Combo lightRayCombo = new Combo(0, 15, staffRed.levelToUse + 5);
			// The third argument is levelToUse + 5. For example, a staff whose levelToUse were 4
			// would give 9 here.
			staffRed.lstCombos.add(lightRayCombo);
			lightRayCombo.name = "LIGHT RAY";
			lightRayCombo.animation = AnimationInfo.hashAnimation.get("8522f3af-9083-47b9-94a4-ca18055645c5");
			//Light Ray is A + B + C
			lightRayCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			lightRayCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.B));
			// The third key makes this the only three-key combo on the red staff; the other two
			// take two keys each.
			lightRayCombo.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.C));

		}
		//Add the staff blue combo
		BaseWeapon staffBlue = new MagicWeapon("d7765a3f-fbe9-4d72-92df-a84c9fd8723b", "7a5fff9a-764c-4997-a53d-98b4224eb5d6", 6, 1000, 20);
		// Follows the red staff's pattern: the staff is stored first and then given three combos.
		// Their second arguments, 20, 23 and 26, continue past the red staff's 8, 13 and 15.
		lstApparels.put(Apparels.STAFF_BLUE, staffBlue);
		{
			//Ice Ball
			Combo iceBall = new Combo(0, 20, staffBlue.levelToUse);
			// Like Fire Ball, this uses levelToUse unchanged, and it reuses the Fire Ball
			// animation key.
			staffBlue.lstCombos.add(iceBall);
			iceBall.name = "ICE BALL";
			iceBall.animation = AnimationInfo.hashAnimation.get("298ada92-9703-4a12-8be1-3c7929bb4c9e");
			//Ice Ball is A + B, hit level is the same of the staff
			iceBall.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			iceBall.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.B));
			//Ice Ray
			Combo iceRay = new Combo(0, 23, staffBlue.levelToUse + 5);
			// Takes levelToUse + 5, the same offset Light Ray uses on the red staff.
			staffBlue.lstCombos.add(iceRay);
			iceRay.name = "ICE RAY";
			iceRay.animation = AnimationInfo.hashAnimation.get("8522f3af-9083-47b9-94a4-ca18055645c5");
			//Ice Ray is A + C
			iceRay.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			iceRay.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.C));
			//Light Ray
			Combo lightRay = new Combo(0, 26, staffBlue.levelToUse + 30);
			// Same name and keys as the red staff's Light Ray, but the offset is levelToUse + 30
			// instead of + 5. For example, a levelToUse of 6 would yield 36.
			staffBlue.lstCombos.add(lightRay);
			lightRay.name = "LIGHT RAY";
			lightRay.animation = AnimationInfo.hashAnimation.get("8522f3af-9083-47b9-94a4-ca18055645c5");
			//Light Ray is A + B + C
			lightRay.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.A));
			lightRay.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.B));
			lightRay.lstKeys.add(ComboKey.$(DIRECTIONS.WITH_OUT_DIRECTION, DIRECTIONS.WITH_OUT_DIRECTION, Buttons.C));

		}
		
//		Helmets
		
		lstApparels.put(Apparels.HELMET_RUSTIC
				, new ArmorPart("e2bcfe67-6727-4739-acfb-204e2328fb14", "037e46d4-f7c9-49ef-bde6-7859ea66afb6", BodyParts.head, 0, 0, 0, 0));
		// Helmets are head pieces with four numbers and no addSkin calls, unlike the body, arm and
		// leg pieces below. The rustic helmet above carries zero in all four.
		lstApparels.put(Apparels.HELMET_BLACK
				, new ArmorPart("e2bcfe67-6727-4739-acfb-204e2328fb14", "4bbd54fb-431f-46c2-aa03-e61b647642be", BodyParts.head, 5, 5, 500, 45));
		lstApparels.put(Apparels.HELMET_GREY
				, new ArmorPart("e2bcfe67-6727-4739-acfb-204e2328fb14", "0350ad5e-f6b8-4b85-be7e-4cc98c44cd0f", BodyParts.head, 1, 2, 250, 20));
		lstApparels.put(Apparels.HELMET_GREEN
				, new ArmorPart("e2bcfe67-6727-4739-acfb-204e2328fb14", "23c1e995-a6ca-453b-8639-40b4696721af", BodyParts.head, 0, 1, 100, 8));
		lstApparels.put(Apparels.HELMET_WHITE
				, new ArmorPart("e2bcfe67-6727-4739-acfb-204e2328fb14", "f28de432-1ae0-492d-ba5d-8471949a73d4", BodyParts.head, 0, 3, 350, 30));
		
//		Bodies
		{
			// Every body tier shares this first identifier and receives three addSkin pairs. The
			// first argument of each pair is identical across all body tiers, while the second
			// argument is specific to the tier.
			ArmorPart b = new ArmorPart("628c9c9b-dc65-46dc-821d-7e1d379e9bea", "ebeb0512-3939-46fd-9d70-19e81a7bfac1"
					, BodyParts.body, 0, 0, 0, 0);
			// Stored before addSkin runs. The map keeps this same object, so the skins added next
			// appear on the stored entry.
			lstApparels.put(Apparels.BODY_RUSTIC
					, b);
			b.addSkin("ff2247a2-c0f5-4d15-943a-b3bc5692c964", "1fcefd0d-0b95-41cf-8d3c-3074335475aa");
			b.addSkin("314e3fd6-eea0-496c-91a4-4a2b2e9cd3b8", "fb371f94-ab0e-44de-bfc5-21ea4ae82d94");
			b.addSkin("ed9aad01-0f93-49a6-8473-443a768d520d", "20ab2789-f854-45bf-939c-be70cbce8d4f");
		}
		{
			ArmorPart b= new ArmorPart("628c9c9b-dc65-46dc-821d-7e1d379e9bea", "a09c6641-7320-481e-9e7a-0ffb6c0ba880"
					, BodyParts.body, 5, 5, 600, 45);
			lstApparels.put(Apparels.BODY_BLACK
					, b);
			b.addSkin("ff2247a2-c0f5-4d15-943a-b3bc5692c964", "91bb48e1-0d78-4b88-b631-f49ce39df280");
			b.addSkin("314e3fd6-eea0-496c-91a4-4a2b2e9cd3b8", "d20d4795-ddc7-48ab-8593-45edcc5130a1");
			b.addSkin("ed9aad01-0f93-49a6-8473-443a768d520d", "9f057a4d-3728-44a9-86b7-485aa40bf705");
			
		}
		
		{
			ArmorPart b= new ArmorPart("628c9c9b-dc65-46dc-821d-7e1d379e9bea", "4d7013ef-23ed-4907-8279-b7351f448624"
					, BodyParts.body, 2, 2, 300, 20);
			lstApparels.put(Apparels.BODY_GREY
					, b);
			b.addSkin("ff2247a2-c0f5-4d15-943a-b3bc5692c964", "5663a2fe-ac17-475e-9110-0f86f8a577b1");
			b.addSkin("314e3fd6-eea0-496c-91a4-4a2b2e9cd3b8", "f71b2ae3-d9f1-4088-9dc1-00560d62627f");
			b.addSkin("ed9aad01-0f93-49a6-8473-443a768d520d", "5ffc29a5-77ee-4f24-8dab-cfba903b87f4");
		}
		{
			ArmorPart b= new ArmorPart("628c9c9b-dc65-46dc-821d-7e1d379e9bea", "c08c7aed-2fe8-4d16-992a-7c06776887a7"
					, BodyParts.body, 0, 2, 150, 8);
			lstApparels.put(Apparels.BODY_GREEN
					, b);
			b.addSkin("ff2247a2-c0f5-4d15-943a-b3bc5692c964", "6ab5c48a-3897-4198-b732-d2d7388c0c41");
			b.addSkin("314e3fd6-eea0-496c-91a4-4a2b2e9cd3b8", "b1ce8328-2e96-4259-96f3-ffe0448ab49e");
			b.addSkin("ed9aad01-0f93-49a6-8473-443a768d520d", "ddd3b645-1e4d-4414-ace3-b2f76e274df1");
		}
		{
			ArmorPart b= new ArmorPart("628c9c9b-dc65-46dc-821d-7e1d379e9bea", "bf6bfa36-7256-41f5-a283-83b2d143c172"
					, BodyParts.body, 0, 5, 450, 30);
			lstApparels.put(Apparels.BODY_WHITE
					, b);
			b.addSkin("ff2247a2-c0f5-4d15-943a-b3bc5692c964", "80a5cfa7-55db-4946-a652-56a620698b17");
			b.addSkin("314e3fd6-eea0-496c-91a4-4a2b2e9cd3b8", "6b07dd8a-b481-42ed-a7f3-11c1bc281fb3");
			b.addSkin("ed9aad01-0f93-49a6-8473-443a768d520d", "6a598e2f-0bad-4616-a712-cb1e23049d79");
		}
//		Arms
		{
			// Arms follow the body pattern: one shared first identifier and three addSkin pairs
			// whose first arguments repeat across every arm tier.
			ArmorPart b= new ArmorPart("ca07c2a3-6996-40b5-ae14-b61b3e7237d8", "940701de-cf53-40ba-b379-1a6286484d05"
					, BodyParts.arms, 0, 0, 0, 0);
			lstApparels.put(Apparels.ARMS_RUSTIC
					, b);
			b.addSkin("78b153c9-a250-443f-85ef-aa7c8ace62fd", "ea82e6ad-98f0-428c-a8ab-731b74b4013f");
			b.addSkin("26e3c4f2-3a64-4745-af96-fa5c46a7a074", "ffa3e1e0-bb67-4bcc-9cda-5324e071121e");
			b.addSkin("ba0362b0-bebc-4baf-9212-29647e2f0db6", "462fa85d-342a-4b68-972d-500e8b45db6f");
		}
		{
			ArmorPart b= new ArmorPart("ca07c2a3-6996-40b5-ae14-b61b3e7237d8", "014cb12c-7e9b-4961-ac23-225abcba6e21"
					, BodyParts.arms, 4, 4, 350, 45);
			lstApparels.put(Apparels.ARMS_BLACK
					, b);
			b.addSkin("78b153c9-a250-443f-85ef-aa7c8ace62fd", "fabc9dca-243a-4260-9b8b-ec614762a5df");
			b.addSkin("26e3c4f2-3a64-4745-af96-fa5c46a7a074", "6e3c538f-79e5-4ea4-811d-0fae173893ca");
			b.addSkin("ba0362b0-bebc-4baf-9212-29647e2f0db6", "e63ec795-7a29-470f-be8d-fffc2f39086e");
		}
		{
			ArmorPart b= new ArmorPart("ca07c2a3-6996-40b5-ae14-b61b3e7237d8", "0df55be5-9ae1-49d2-92c4-ff2a804c2397"
					, BodyParts.arms, 2, 2, 200, 20);
			lstApparels.put(Apparels.ARMS_GREY
					, b);
			b.addSkin("78b153c9-a250-443f-85ef-aa7c8ace62fd", "5960d77d-e79d-48f7-a332-9f4e5bb7a121");
			b.addSkin("26e3c4f2-3a64-4745-af96-fa5c46a7a074", "6b459847-29e1-492b-9f27-384c0698a19a");
			b.addSkin("ba0362b0-bebc-4baf-9212-29647e2f0db6", "4f42c16d-be6d-4900-80d8-341465ee6f55");
		}
		{
			ArmorPart b= new ArmorPart("ca07c2a3-6996-40b5-ae14-b61b3e7237d8", "e864d3f3-5f6e-485a-8025-5fe9f1ed0ec5"
					, BodyParts.arms, 0, 1, 100, 8);
			lstApparels.put(Apparels.ARMS_GREEN
					, b);
			b.addSkin("78b153c9-a250-443f-85ef-aa7c8ace62fd", "aa1c8b16-d1b2-49e9-9ba5-66fcd1b4982f");
			b.addSkin("26e3c4f2-3a64-4745-af96-fa5c46a7a074", "55115f91-6018-4383-9799-673310734609");
			b.addSkin("ba0362b0-bebc-4baf-9212-29647e2f0db6", "188c5ee0-3ce7-459f-9ec4-35dc0b1fd521");
		}
		{
			ArmorPart b= new ArmorPart("ca07c2a3-6996-40b5-ae14-b61b3e7237d8", "2f5e1682-90d2-43a5-8d33-7eb6131313ae"
					, BodyParts.arms, 0, 4, 250, 30);
			lstApparels.put(Apparels.ARMS_WHITE
					, b);
			b.addSkin("78b153c9-a250-443f-85ef-aa7c8ace62fd", "8d03d189-b27b-498d-a00b-27d5f8390212");
			b.addSkin("26e3c4f2-3a64-4745-af96-fa5c46a7a074", "a2879b82-20b4-4bd7-aefa-3414b03a4fdf");
			b.addSkin("ba0362b0-bebc-4baf-9212-29647e2f0db6", "38bd467d-df8e-49e7-ad10-3a832b24a44b");
		}

//		Legs
		{
			// Leg pieces get five addSkin pairs. In each tier, the first pair's second argument
			// repeats the piece's own second identifier. The second and third pairs share one
			// second value, and so do the fourth and fifth, so two first keys map to the same
			// value each time.
			ArmorPart b= new ArmorPart("2882d47a-61d4-49ea-820e-5f40ce366b10", "736e618a-dd68-4a8a-b1b9-177cd29c0f6a"
					, BodyParts.legs, 0, 0, 0, 0);
			lstApparels.put(Apparels.LEGS_RUSTIC
					, b);
			b.addSkin("b5a0057d-7b45-42cd-bbc1-66923faa00e6", "736e618a-dd68-4a8a-b1b9-177cd29c0f6a");
			b.addSkin("d73cc803-20be-4e12-ab41-71ed0dee5400", "9aad077b-9d86-4533-a78f-6d8f830260a4");
			b.addSkin("98c75001-f999-4bb3-97b4-4737798bd001", "9aad077b-9d86-4533-a78f-6d8f830260a4");
			b.addSkin("ddadd651-6e23-4d28-954c-3b1da9f52f3d", "52b13ae1-3be3-470d-8d32-da86067d0159");
			b.addSkin("9b26bed4-cdca-4fbe-91ea-979ea440dd6c", "52b13ae1-3be3-470d-8d32-da86067d0159");
		}
		{
			ArmorPart b= new ArmorPart("2882d47a-61d4-49ea-820e-5f40ce366b10", "3f80399f-7be6-4c1a-b36c-4bb903936f88"
					, BodyParts.legs, 3, 3, 350, 45);
			lstApparels.put(Apparels.LEGS_BLACK
					, b);
			b.addSkin("b5a0057d-7b45-42cd-bbc1-66923faa00e6", "3f80399f-7be6-4c1a-b36c-4bb903936f88");
			b.addSkin("d73cc803-20be-4e12-ab41-71ed0dee5400", "a2e86238-7ea8-4055-af8e-f6d3b88fe77e");
			b.addSkin("98c75001-f999-4bb3-97b4-4737798bd001", "a2e86238-7ea8-4055-af8e-f6d3b88fe77e");
			b.addSkin("ddadd651-6e23-4d28-954c-3b1da9f52f3d", "d587a8af-1668-4183-ba8d-36be3d3369f5");
			b.addSkin("9b26bed4-cdca-4fbe-91ea-979ea440dd6c", "d587a8af-1668-4183-ba8d-36be3d3369f5");
			
		}
		{
			ArmorPart b= new ArmorPart("2882d47a-61d4-49ea-820e-5f40ce366b10", "b8f26c87-cc0e-49cd-9989-8f3a0687fb3f"
					, BodyParts.legs, 1, 2, 200, 20);
			lstApparels.put(Apparels.LEGS_GREY
					, b);
			b.addSkin("b5a0057d-7b45-42cd-bbc1-66923faa00e6", "b8f26c87-cc0e-49cd-9989-8f3a0687fb3f");
			b.addSkin("d73cc803-20be-4e12-ab41-71ed0dee5400", "f217ac38-3fc7-4972-9207-df56a338fcd5");
			b.addSkin("98c75001-f999-4bb3-97b4-4737798bd001", "f217ac38-3fc7-4972-9207-df56a338fcd5");
			b.addSkin("ddadd651-6e23-4d28-954c-3b1da9f52f3d", "06069710-4676-40cd-934e-57fd70baf4ac");
			b.addSkin("9b26bed4-cdca-4fbe-91ea-979ea440dd6c", "06069710-4676-40cd-934e-57fd70baf4ac");
		}
		{
			ArmorPart b= new ArmorPart("2882d47a-61d4-49ea-820e-5f40ce366b10", "568b6354-f9bd-4c65-9438-386b4f89dfb6"
					, BodyParts.legs, 0, 1, 100, 8);
			lstApparels.put(Apparels.LEGS_GREEN
					, b);
			b.addSkin("b5a0057d-7b45-42cd-bbc1-66923faa00e6", "568b6354-f9bd-4c65-9438-386b4f89dfb6");
			b.addSkin("d73cc803-20be-4e12-ab41-71ed0dee5400", "99bab135-0a32-4090-b4dd-648d536689ef");
			b.addSkin("98c75001-f999-4bb3-97b4-4737798bd001", "99bab135-0a32-4090-b4dd-648d536689ef");
			b.addSkin("ddadd651-6e23-4d28-954c-3b1da9f52f3d", "4c57e7a8-9ac8-457c-96fd-a8672085fa80");
			b.addSkin("9b26bed4-cdca-4fbe-91ea-979ea440dd6c", "4c57e7a8-9ac8-457c-96fd-a8672085fa80");
		}
		{
			// After this last put the map holds 32 entries: five each of melee weapons, shields,
			// helmets, bodies, arms and legs, plus two staffs, with LEGS_WHITE last in iteration
			// order.
			ArmorPart b= new ArmorPart("2882d47a-61d4-49ea-820e-5f40ce366b10", "dd998da5-8ed4-4c64-8002-74a8c79636ed"
					, BodyParts.legs, 0, 3, 250, 30);
			lstApparels.put(Apparels.LEGS_WHITE
					, b);
			b.addSkin("b5a0057d-7b45-42cd-bbc1-66923faa00e6", "dd998da5-8ed4-4c64-8002-74a8c79636ed");
			b.addSkin("d73cc803-20be-4e12-ab41-71ed0dee5400", "a2eb3c9c-911c-4f12-bf54-5c4fb9de7bf1");
			b.addSkin("98c75001-f999-4bb3-97b4-4737798bd001", "a2eb3c9c-911c-4f12-bf54-5c4fb9de7bf1");
			b.addSkin("ddadd651-6e23-4d28-954c-3b1da9f52f3d", "00c6a483-c174-4748-b6fa-a2a56826b91b");
			b.addSkin("9b26bed4-cdca-4fbe-91ea-979ea440dd6c", "00c6a483-c174-4748-b6fa-a2a56826b91b");
		}
		
	}
}
