/*
 * Draws the bundle loader's container screen: a textured background centred in the window, then
 * the title and player-inventory labels. method_25394 calls method_2380 after the default
 * rendering.
 */
package me.salamander.morebundles.common.block;

import com.mojang.blaze3d.systems.RenderSystem;

import me.salamander.morebundles.MoreBundles;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class BundleLoaderScreen extends class_465<class_1703> {
   private static final class_2960 TEXTURE = MoreBundles.ID("textures/gui/container/bundle_loader.png");

   public BundleLoaderScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
      super(handler, inventory, title);
   }

   protected void method_2389(class_4587 matrices, float delta, int mouseX, int mouseY) {
        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel; for example, a 176-wide panel in a 320-wide window starts at x = (320
        // - 176) / 2 = 72.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;
        this.method_25302(matrices, x, y, 0, 0, this.field_2792, this.field_2779);
   }

   @Override
   public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
      super.method_25394(matrices, mouseX, mouseY, delta);
      this.method_2380(matrices, mouseX, mouseY);
   }

   @Override
   protected void method_2388(class_4587 matrices, int mouseX, int mouseY) {
      this.field_22793.method_1729(matrices, this.field_22785.method_10851(), 8.0F, 6.0F, 4210752);
      // The inventory label at y 37 sits just above the handler's first player row, which starts
      // at y 51.
      this.field_22793.method_30883(matrices, this.field_29347, 8.0F, 37.0F, 4210752);
   }
}
