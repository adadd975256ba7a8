package ui.focus;

import bits.FlagIndex;

import graphics.EdgeInsets;

public abstract class StyleApplier {
   public final DefaultValues provider;
   public EdgeInsets[] entries;

   public StyleApplier() {
      this((DefaultValues)(new DefaultValues()));
   }

   public StyleApplier(DefaultValues provider) {
      this.provider = provider;
   }

   /**
    * Applies the stored values; the values for flags 1 and 2 fall back to the
    * provider's defaults and are merged before being applied.
    */
   public final void applyAll(){
      EdgeInsets[] entries = this.entries;
      // Nothing is applied, not even the defaults, until setForFlags has run once.
      if (entries != null) {
         EdgeInsets topEntry = entries[FlagIndex.indexOf(1)];
         EdgeInsets leftEntry = this.entries[FlagIndex.indexOf(2)];
         DefaultValues provider = this.provider;
         EdgeInsets edgeValue;
         if (leftEntry == null) {
            edgeValue = provider.getValue(2);
         } else {
            edgeValue = leftEntry;
         }
         if (topEntry == null) {
            topEntry = provider.getValue(1);
         }
         // Flags 1 and 2 are always applied. If only bit 2 was set, this merges
         // provider.getValue(1) with the stored value.
         this.applyLast(EdgeInsets.merge(topEntry, edgeValue));

         // Bits 16, 32 and 64 are applied only when stored; bits 4, 8, 128 and 256 are kept but
         // not applied here.
         edgeValue = this.entries[FlagIndex.indexOf(16)];
         if (edgeValue != null) {
            this.onEndEdge(edgeValue);
         }

         edgeValue = this.entries[FlagIndex.indexOf(32)];
         if (edgeValue != null) {
            this.onStartEdge(edgeValue);
         }

         edgeValue = this.entries[FlagIndex.indexOf(64)];
         if (edgeValue != null) {
            this.onCenter(edgeValue);
         }
      }
   }


   public abstract DefaultValues getDefaults();

   /**
    * Stores the value for every flag bit set in {@code flags}.
    */
   public void setForFlags(int flags, EdgeInsets value) {
      if(entries == null){
         // Nine slots match the nine bits, 1 through 256, visited below.
         entries = new EdgeInsets[9];
      }

      // i takes 1, 2, 4 … 256, so higher bits are ignored and flags 0 stores nothing. For example,
      // flags 3 stores value for bits 1 and 2.
      for(int i = 1; i <= 256; i <<= 1) {
         if ((flags & i) != 0) {
            this.entries[FlagIndex.indexOf(i)] = value;
         }
      }
   }

   public void onStartEdge(EdgeInsets value) {
   }

   public abstract void applyFirst(EdgeInsets value);

   public void onEndEdge(EdgeInsets value) {
   }

   public abstract void applyLast(EdgeInsets value);

   public void onCenter(EdgeInsets value) {
   }
}
